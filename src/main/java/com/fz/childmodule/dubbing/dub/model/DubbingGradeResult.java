/*
 * Holds one grading result and exposes it through the lib_grade GradeResult interface. The nested
 * Word stores per-word timing, score and phone data. getWordResultList wraps each Word in an
 * anonymous WordResult that forwards reads and phone updates back to it. Most setters copy
 * straight into public fields, while some interface methods return fixed values. Every
 * PatchProxy-guarded method runs its own body only when the proxy does not report the call as
 * supported.
 */
package com.fz.childmodule.dubbing.dub.model;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Keep
public class DubbingGradeResult implements GradeResult, IKeep, Serializable {
    /**
     * Static hook handed to each PatchProxy.proxy call in this class; the original method body
     * runs unless the proxy reports the call as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int accuracyScore;
    public String audioUrl;
    public int fluencyScore;
    public int integrityScore;
    public String text;
    public String tokenId;
    public int totalScore;
    /**
     * Read only by getWordResultList, which wraps each entry; within this class the list is filled
     * only by direct field assignment.
     */
    public List<Word> wordResultList;
    /**
     * Raw result text, returned by getOriginalResult and written by setOriginalResult.
     */
    public String gradeResult;
    public int rhythmScore;

    @Keep
    public static class Word implements GradeResult.WordResult, IKeep, Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String audioUrl;
        public int duration;
        public int end;
        public int score;
        public int start;
        public String word;
        /**
         * Concrete phone storage: getPhoneResults hands out a copy of it, and setPhoneResults
         * rebuilds it from scratch.
         */
        public List<GradeResultImpl.WordPhone> wordPhoneResults;

        @Override // com.fz.lib.lib_grade.GradeResult.WordResult
        public String getAudioUrl() {
            return this.audioUrl;
        }

        @Override // com.fz.lib.lib_grade.GradeResult.WordResult
        public int getDur() {
            return this.duration;
        }

        @Override // com.fz.lib.lib_grade.GradeResult.WordResult
        public int getEnd() {
            return this.end;
        }

        @Override // com.fz.lib.lib_grade.GradeResult.WordResult
        public float getFluency() {
            // There is no per-word fluency field, so every word reports 0.
            return 0.0f;
        }

        @Override // com.fz.lib.lib_grade.GradeResult.WordResult
        public List<GradeResult.WordPhoneResult> getPhoneResults() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3710, new Class[0], List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
            // Both a null list and an empty list yield null rather than an empty list, so callers
            // must null-check the result.
            if (Utils.isListEmpty(this.wordPhoneResults)) {
                return null;
            }
            // A fresh LinkedList holding the same element objects is returned. Adding or removing
            // entries in it leaves wordPhoneResults unchanged, but edits to an element show
            // through; for example, two stored phones give a new two-entry list that shares both
            // objects.
            LinkedList linkedList = new LinkedList();
            linkedList.addAll(this.wordPhoneResults);
            return linkedList;
        }

        @Override // com.fz.lib.lib_grade.GradeResult.WordResult
        public int getScore() {
            return this.score;
        }

        @Override // com.fz.lib.lib_grade.GradeResult.WordResult
        public int getStart() {
            return this.start;
        }

        @Override // com.fz.lib.lib_grade.GradeResult.WordResult
        public String getWord() {
            return this.word;
        }

        /**
         * Replaces the phone list with the converted phones. It throws if list is null.
         */
        @Override // com.fz.lib.lib_grade.GradeResult.WordResult
        public void setPhoneResults(List<GradeResult.WordPhoneResult> list) {
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3711, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            // The field is reset before the loop, so an empty argument leaves an empty list. A
            // null argument also leaves an empty list behind when the loop throws.
            this.wordPhoneResults = new ArrayList<>();
            for (GradeResult.WordPhoneResult wordPhoneResult : list) {
                // Each incoming phone is copied into a new WordPhone that takes only phid, phone
                // and score. The stored list therefore shares no objects with the argument.
                GradeResultImpl.WordPhone wordPhone = new GradeResultImpl.WordPhone();
                wordPhone.phid = wordPhoneResult.getPhid();
                wordPhone.phone = wordPhoneResult.getPhone();
                wordPhone.score = wordPhoneResult.getScore();
                this.wordPhoneResults.add(wordPhone);
            }
        }

        @Override // com.fz.lib.lib_grade.GradeResult.WordResult
        public void setScore(int score) {
        }

        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3709, new Class[0], String.class);
            // Formats the word as "word = score", e.g. word "cat" with score 85 gives "cat = 85";
            // a null word prints as "null = 85".
            return result.isSupported ? (String) result.result : this.word + " = " + this.score;
        }
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public int getAccuracyScore() {
        return this.accuracyScore;
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public String getAudioUrl() {
        return this.audioUrl;
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public int getFluencyScore() {
        return this.fluencyScore;
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public int getIntegrityScore() {
        return this.integrityScore;
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public String getOriginalResult() {
        // The interface's original-result accessor maps onto the gradeResult field.
        return this.gradeResult;
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public List<GradeResult.PhoneResult> getPhoneResults() {
        return null;
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public int getRhythmScore() {
        return this.rhythmScore;
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public String getText() {
        return this.text;
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public String getTokenId() {
        return this.tokenId;
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public int getTotalScore() {
        return this.totalScore;
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public List<GradeResult.WordResult> getWordResultList() {
        // A new list is built on every call, so wrappers are never cached and callers may change
        // the list freely. A null wordResultList produces an empty list, not null, which differs
        // from Word.getPhoneResults.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3701, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        ArrayList results = new ArrayList();
        List<Word> list = this.wordResultList;
        if (list != null) {
            results = new ArrayList();
            // wrap each word so it is exposed through the WordResult interface
            for (final Word word : list) {
                // Each wrapper captures its Word through the final loop variable and reads it
                // live, so later changes to that Word's fields show through. Two stored Words
                // yield two wrappers in the same order.
                results.add(new GradeResult.WordResult() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.fz.lib.lib_grade.GradeResult.WordResult
                    public String getAudioUrl() {
                        // Reads the Word's field directly, without a proxy check, while the other
                        // getters below go through their own proxy check before calling the Word's
                        // getter.
                        return word.audioUrl;
                    }

                    @Override // com.fz.lib.lib_grade.GradeResult.WordResult
                    public int getDur() {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3706, new Class[0], Integer.TYPE);
                        return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : word.getDur();
                    }

                    @Override // com.fz.lib.lib_grade.GradeResult.WordResult
                    public int getEnd() {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3705, new Class[0], Integer.TYPE);
                        return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : word.getEnd();
                    }

                    @Override // com.fz.lib.lib_grade.GradeResult.WordResult
                    public float getFluency() {
                        // Returns 0 itself instead of forwarding, which gives the same value
                        // Word.getFluency would.
                        return 0.0f;
                    }

                    @Override // com.fz.lib.lib_grade.GradeResult.WordResult
                    public List<GradeResult.WordPhoneResult> getPhoneResults() {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3707, new Class[0], List.class);
                        // Forwards to Word.getPhoneResults, so this is null when the word has no
                        // phones and otherwise a fresh copy on each call.
                        return proxyResult.isSupported ? (List) proxyResult.result : word.getPhoneResults();
                    }

                    @Override // com.fz.lib.lib_grade.GradeResult.WordResult
                    public int getScore() {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3703, new Class[0], Integer.TYPE);
                        return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : word.getScore();
                    }

                    @Override // com.fz.lib.lib_grade.GradeResult.WordResult
                    public int getStart() {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3704, new Class[0], Integer.TYPE);
                        return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : word.getStart();
                    }

                    @Override // com.fz.lib.lib_grade.GradeResult.WordResult
                    public String getWord() {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3702, new Class[0], String.class);
                        return proxyResult.isSupported ? (String) proxyResult.result : word.getWord();
                    }

                    @Override // com.fz.lib.lib_grade.GradeResult.WordResult
                    public void setPhoneResults(List<GradeResult.WordPhoneResult> phoneResults) {
                        if (PatchProxy.proxy(new Object[]{phoneResults}, this, changeQuickRedirect, false, 3708, new Class[]{List.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Delegates to the Word, which replaces its own phone list.
                        word.setPhoneResults(phoneResults);
                    }

                    @Override // com.fz.lib.lib_grade.GradeResult.WordResult
                    public void setScore(int score) {
                    }
                });
            }
        }
        return results;
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public void setAccuracyScore(int accuracyScore) {
        this.accuracyScore = accuracyScore;
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public void setFluencyScore(int fluencyScore) {
        this.fluencyScore = fluencyScore;
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public void setIntegrityScore(int integrityScore) {
        this.integrityScore = integrityScore;
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public void setOriginalResult(String gradeResult) {
        this.gradeResult = gradeResult;
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public void setPhoneResults(List<GradeResult.PhoneResult> list) {
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public void setRhythmScore(int rhythmScore) {
        this.rhythmScore = rhythmScore;
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public void setText(String text) {
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    @Override // com.fz.lib.lib_grade.GradeResult
    public void setWordResultList(List<GradeResult.WordResult> list) {
    }
}
