package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

/**
 * One lesson of a main course: its video and the exercises that pop up while it plays.
 */
public class LessonDetail implements IKeep, Serializable {

    public String id;
    public String title;
    public String pic;
    public String video;
    public List<Exercises> exercises;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getVideo() {
        return video;
    }

    public List<Exercises> getExercises() {
        return exercises;
    }

    /**
     * One exercise of the lesson. exercise_type: 1 follow-up reading, 2 fill in the blanks
     * (exam), 3 pick a text, 4 pick a picture (exam_pick); grasp_type 2 means sentence level.
     * It pops up when the video reaches trigger_time (seconds).
     */
    public static class Exercises implements IKeep, Serializable {
        public String id;
        public int exercise_type;
        public int grasp_type;
        public int trigger_time;
        public String content;
        public String translate;
        public String content_analysis;
        public String audio;
        public Exam exam;
        public ExamPick exam_pick;

        public String getId() {
            return id;
        }

        public int getExercise_type() {
            return exercise_type;
        }

        public int getGrasp_type() {
            return grasp_type;
        }

        public int getTrigger_time() {
            return trigger_time;
        }

        public String getContent() {
            return content;
        }

        public String getTranslate() {
            return translate;
        }

        public String getContentAnalysis() {
            return content_analysis;
        }

        public String getAudio() {
            return audio;
        }

        public Exam getExam() {
            return exam;
        }

        public ExamPick getExam_pick() {
            return exam_pick;
        }

        /**
         * A fill-in question: the subject marks each blank with '_', options are the words
         * offered and answer the right words in order.
         */
        public static class Exam implements IKeep, Serializable {
            public String subject;
            public List<String> options;
            public List<String> answer;

            public String getSubject() {
                return subject;
            }

            public List<String> getOptions() {
                return options;
            }

            public List<String> getAnswer() {
                return answer;
            }
        }

        /**
         * A pick question: an optional description text and picture, and its options.
         */
        public static class ExamPick implements IKeep, Serializable {
            public String description;
            public String description_pic;
            public List<Option> options;

            public String getDescription() {
                return description;
            }

            public String getDescription_pic() {
                return description_pic;
            }

            public List<Option> getOptions() {
                return options;
            }
        }

        public static class Option implements IKeep, Serializable {
            public String option;
            public boolean is_correct;

            public String getOption() {
                return option;
            }

            public boolean isCorrect() {
                return is_correct;
            }
        }
    }
}
