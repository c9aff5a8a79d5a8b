/*
 * Builds an ad model from a VAST-style XML string: one Linear video part with media files,
 * tracking events, click data and duration, plus companions with a static image and their own
 * trackings. parseInmobiAd walks pull-parser events, remembering the last tag name and whether it
 * is inside Linear or Companion, and routes each element's text to the matching object. The
 * accessors read that tree and return null when a part is absent; companion accessors use only the
 * first companion. getMp4Url chooses the lowest-bitrate media file and getVideoTime turns the
 * duration into seconds.
 */
package com.fz.lib.adwarpper.bean;

import android.util.Log;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class InmobiAd extends AdBase {
    /**
     * Event names matched against the event attribute of Tracking elements by the two tracking-URL
     * lookups.
     */
    public static final String EVENT_START = "start";
    public static final String EVENT_COMPLETE = "complete";
    public static final String EVENT_CREATE = "creativeView";
    public static final String EVENT_FIRSTQUARTILE = "firstQuartile";
    public static final String EVENT_MIDPOINT = "midpoint";
    public static final String EVENT_PAUSE = "pause";
    public static final String EVENT_RESUME = "resume";
    public static final String EVENT_VIDEO_CLICK="click";
    public static final String EVENT_THIRDQUARTILE = "thirdQuartile";
    public String id;
    public String error;
    public String title;
    /**
     * Text of every Impression element, in document order.
     */
    public List<String> impressions = new ArrayList<String>();
    public Linear linear;
    /**
     * Companions in document order, each added when its closing tag is reached.
     */
    public List<Companion> companions = new ArrayList<Companion>();


    public List<Tracking> getVideotrackingEvents(){
        return linear!=null?linear.trackingEvents:null;
    }

    public VideoClick getVideoClick(){
        return linear!=null?linear.videoClick:null;
    }

    public List<String> getVideoClickTrackings(){
        return getVideoClick()!=null?getVideoClick().clickTrackings:null;
    }

    public String getVideoClickThrough(){
        String vc=null;
        if(getVideoClick()!=null){
            Log.d(getClass().getSimpleName(),"VideoClickThrough: "+  getVideoClick().clickThrough);
            vc=getVideoClick().clickThrough;
        }
        return vc;
    }

    /**
     * Returns the URL of the first Linear tracking entry whose event equals the given name, for
     * example EVENT_START; null when none matches or there is no Linear. The event argument must
     * not be null.
     */
    public String getVideoTrackingUrl(String event){
        List<Tracking> list=getVideotrackingEvents();
        if (list != null) {
            for(Tracking t:list){
                if(event.equals(t.event)){
                    return t.url;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as getVideoTrackingUrl, over the first companion's trackings only.
     */
    public String getCompanionTrackingUrl(String event){
        List<Tracking> list=getCompanionTrackingEvents();
        if (list != null) {
            for(Tracking t:list){
                if(event.equals(t.event)){
                    return t.url;
                }
            }
        }
        return null;
    }

    public Companion getCompanion(){
        return companions!=null&&companions.size()>0?companions.get(0):null;
    }

    public List<Tracking> getCompanionTrackingEvents(){
        return getCompanion()!=null?getCompanion().trackingEvents:null;
    }

    public List<String> getCompanionClickTrackings(){
        return getCompanion()!=null?getCompanion().companionClickTrackings:null;
    }

    public String getMp4Url(){
        return linear!=null?linear.getMp4Url():null;
    }

    public String getPicUrl(){
        // With any companion present this returns the first one's staticResource even if it is
        // null; imgUrl is used only when the list is empty.
        return companions!=null&&companions.size()>0?companions.get(0).staticResource: imgUrl;
    }


    /**
     * Any exception, including null input or malformed XML, yields null instead of a partly filled
     * ad.
     */
    public static InmobiAd parseInmobiAd(String vast){
        InmobiAd ad=null;
        try{
            ad=new InmobiAd();
            // Removes line breaks so text taken from formatted XML, such as URLs in CDATA, carries
            // none.
            vast=vast.replace("\n","");
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            // With namespaces on, getName gives local names, so prefixed tags still match the
            // plain names below.
            parserFactory.setNamespaceAware(true);
            XmlPullParser xmlParser = parserFactory.newPullParser();
            xmlParser.setInput(new StringReader(vast));
            int eventType = xmlParser.getEventType();
            // Last tag name seen, start or end; TEXT events are routed by it.
            String elementName = "";
            // True only between a start tag and the next end tag, so text that follows a child's
            // closing tag inside its parent is ignored.
            boolean isCdata= false;
            // Routing flags; they assume Linear and Companion are not nested inside each other.
            boolean inLinear=false;
            boolean inCompanion=false;
            Companion com=null;
            Tracking tr=null;
            MediaFile md=null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT: break;
                    case XmlPullParser.START_TAG:
                        elementName = xmlParser.getName();
                        isCdata=true;
                        if (elementName.equals("Ad")) {
                            ad.id=xmlParser.getAttributeValue(null, "id");
                        }else if (elementName.equals("Linear")) {
                            // A second Linear element replaces the first and everything parsed
                            // into it.
                            ad.linear=new Linear();
                            inLinear=true;
                        }
                        else if (elementName.equals("Companion")) {
                            com=new Companion();
                            com.width =xmlParser.getAttributeValue(null, "width");
                            com.height=xmlParser.getAttributeValue(null, "height");
                            inCompanion=true;
                        }
                        else if (elementName.equals("Tracking")) {
                            // Created at the start tag, given its URL by the text event and
                            // attached to its owner at the end tag.
                            tr=new Tracking();
                            tr.event =xmlParser.getAttributeValue(null, "event");
                        }
                        else if (elementName.equals("MediaFile")) {
                            md=new MediaFile();
                            md.bitrate =xmlParser.getAttributeValue(null, "bitrate");
                            md.type =xmlParser.getAttributeValue(null, "type");
                            md.width =xmlParser.getAttributeValue(null, "width");
                            md.height =xmlParser.getAttributeValue(null, "height");
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        elementName = xmlParser.getName();
                        isCdata=false;
                        if (elementName.equals("Linear")) {
                            inLinear=false;
                        }else if (elementName.equals("Companion")) {
                            inCompanion=false;
                            ad.companions.add(com);
                        }
                        else if (elementName.equals("Tracking")) {
                            // Tracking elements outside both Linear and Companion are dropped.
                            if(inLinear){
                                ad.linear.trackingEvents.add(tr);
                            }else if(inCompanion){
                                com.trackingEvents.add(tr);
                            }
                        }
                        else if (elementName.equals("MediaFile")) {
                            // MediaFile elements outside Linear are dropped.
                            if(inLinear){
                                ad.linear.mediaFiles.add(md);
                            }
                        }
                        break;
                    case XmlPullParser.TEXT:
                        if(isCdata){
                            String text = xmlParser.getText();
                            if (elementName.equals("AdTitle")) {
                                ad.title=text;
                            }
                            else if (elementName.equals("Error")) {
                                ad.error=text;
                            }
                            else if (elementName.equals("Impression")) {
                                ad.impressions.add(text);
                            }
                            else if (elementName.equals("Duration")) {
                                if(inLinear){
                                    ad.linear.duration=text;
                                }
                            }
                            else if (elementName.equals("Tracking")) {
                                tr.url=text;
                            }
                            else if (elementName.equals("ClickThrough")) {
                                if(inLinear){
                                    ad.linear.videoClick.clickThrough=text;
                                    Log.d(ad.getClass().getSimpleName(),"parseInmobiAd-clickThrough: "+ text);
                                }
                            }
                            else if (elementName.equals("ClickTracking")) {
                                if(inLinear){
                                    ad.linear.videoClick.clickTrackings.add(text);
                                }
                            }
                            else if (elementName.equals("MediaFile")) {
                                md.url=text;
                                Log.d(ad.getClass().getSimpleName(),"parseInmobiAd-mediaFile-url: "+ text);
                            }
                            else if (elementName.equals("StaticResource")) {
                                if(inCompanion) {
                                    com.staticResource=text;
                                    // Only the first StaticResource seen becomes imgUrl; later
                                    // companions keep their own value but do not overwrite it.
                                    if(ad.imgUrl==null)
                                        ad.imgUrl=text;
                                }
                            }
                            else if (elementName.equals("CompanionClickTracking")) {
                                if(inCompanion){
                                    com.companionClickTrackings.add(text);
                                }
                            }
                        }
                        break;
                }
                eventType = xmlParser.next();
            }
        }catch (Exception e){
            Log.d(InmobiAd.class.getClass().getSimpleName(),"parseInmobiAd-error: "+e.getMessage());
            ad=null;
        }
        return ad;
    }


    /**
     * Converts "H:M:S" to seconds, e.g. "01:02:03" gives 3600 + 120 + 3 = 3723. Returns 0 when
     * Linear or duration is missing, there are fewer than three parts, or a part is not a plain
     * integer such as "00:00:30.500".
     */
    public int getVideoTime(){
        int videoTime=0;
        try{
            String[] times= linear.duration.split(":");
            int hour=Integer.valueOf(times[0]);
            int minute=Integer.valueOf(times[1]);
            int second=Integer.valueOf(times[2]);
            videoTime=hour*60*60+minute*60+second;
        }catch (Exception e){
            Log.d(getClass().getSimpleName(),"videoTime: "+videoTime);
        }
        return videoTime;
    }

    public  static class Linear {
        public List<Tracking> trackingEvents = new ArrayList<Tracking>();
        /**
         * Created up front so the parser can set clickThrough and add click trackings without a
         * null check.
         */
        public VideoClick videoClick=new VideoClick();
        public String duration;
        public List<MediaFile> mediaFiles = new ArrayList<MediaFile>();
        /**
         * 获取码率最小的媒体文件地址
         */
        public String getMp4Url(){
            String url=null;
            if(mediaFiles!=null&&mediaFiles.size()>0){
                try{
                    // Lowest bitrate so far, 0 meaning unset. url is set only when a later file is
                    // lower, so it stays null when the first file is lowest and the fallback below
                    // picks it. Example: bitrates 800, 400, 600 give 800, then 400 with the second
                    // URL, and 600 is skipped.
                    int throtte=0;
                    for(MediaFile vf:mediaFiles){
                        int bps=Integer.valueOf(vf.bitrate);
                        if(throtte >0&&throtte >bps){
                            url=vf.url;
                            throtte=bps;
                        }
                        if(throtte ==0){
                            throtte=bps;
                        }
                    }
                    if(url==null){
                        url=mediaFiles.get(0).url;
                    }
                }catch (Exception e){
                    // A missing or non-numeric bitrate ends the scan and returns the first file's
                    // URL.
                    url=mediaFiles.get(0).url;
                }
            }
            return url;
        }
    }
    /**
     * Attribute values kept as raw strings; only bitrate is ever parsed, in getMp4Url.
     */
    public static class MediaFile {
        public String type;
        public String bitrate;
        public String height;
        public String width;
        public String url;
    }
    public static class VideoClick {
        public String clickThrough;
        public List<String> clickTrackings =new ArrayList<String>();
    }
    public static class Companion {
        public String staticResource;
        public String height;
        public String width;
        public List<Tracking> trackingEvents = new ArrayList<Tracking>();
        public List<String> companionClickTrackings =new ArrayList<String>();
    }
    /**
     * One tracking beacon: the event name from its attribute and the URL from its text.
     */
    public static class Tracking {
        public String url;
        public String event;

    }
}
