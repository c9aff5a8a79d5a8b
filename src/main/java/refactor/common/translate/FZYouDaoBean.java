/*
 * Holds a parsed lookup response: the queried word, an error code and an optional basic block of
 * phonetic text and explanations. The getters turn missing parts into empty strings, and
 * getMyTranslateBean packs them into an FZMyTranslateBean.
 */
package refactor.common.translate;

import java.util.List;

import refactor.common.base.FZBean;

public class FZYouDaoBean implements FZBean{
    public String query;
    public int errorCode;
    public YouDaoBasic basic;
    public class YouDaoBasic implements FZBean{
        public String phonetic;
        public List<String> explains;
    }

    public String getPhonetic(){
        String result="";
        if(basic!=null){
            if(basic.phonetic!=null){
                result=basic.phonetic;
            }
        }
        return result;
    }

    /**
     * Joins each explanation with a trailing newline, so ["a", "b"] gives "a\nb\n"; a null basic,
     * a null list or an empty list gives "".
     */
    public String getExplains(){
        String result="";
        if(basic!=null){
            if(basic.explains!=null){
                  if(basic.explains.size()>0){
                      StringBuffer buffer=new StringBuffer();
                      for(String item:basic.explains){
                          buffer.append(item+"\n");
                      }
                      result=buffer.toString();
                  }
            }
        }
        return result;
    }

    public FZMyTranslateBean getMyTranslateBean(){
        FZMyTranslateBean bean=new FZMyTranslateBean();
        bean.word=query;
        bean.meaning=getExplains();
        bean.usphonetic=getPhonetic();
        return bean;
    }
}
