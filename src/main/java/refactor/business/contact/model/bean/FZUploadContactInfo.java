/*
 * Request body for a contact upload. It carries a client key, an int type and a list of
 * FZUpLoadContact entries, each pairing one name with all of that person's numbers. The class and
 * its nested entry class are both Serializable.
 */
package refactor.business.contact.model.bean;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

/**
 * Function: 上传通讯录数据体
 */

public class FZUploadContactInfo implements Serializable, FZBean {

    private static final long serialVersionUID = 1L;

    /**
     * 封装参数如下：
     * client_key:客户端标识，传入任何标识内容，服务器端把定义的标识内容返回即可
     * type:1.micro_contacts 表示微信好友关系， 2.local_contacts 表示本机通讯录
     * contacts:通过固定的格式传入 通讯录数据，
     * 示例contacts={"n":"111"，"m":["号码1","号码2"]
     * 		        ,"n":"111","m":["号码3"]}
     * 	    这里的n代表通讯录的每一个 姓名n，通讯录一个用户可能对应多个电话号码，
     * 	    这里m是其电话号码的输入 是数组格式
     */
    public String client_key;    // 客户端标识，传入任何标识内容，服务器端把定义的标识内容返回即可
    public int type;             // (1.micro_contacts 表示微信好友关系， 2.local_contacts 表示本机通讯录
    /**
     * One entry per contact, not per number. For example, a contact with numbers A and B becomes a
     * single entry with m set to [A, B].
     */
    public List<FZUpLoadContact> contacts;

    @Override
    public String toString() {
        return "FZUploadContactInfo{" +
                "client_key='" + client_key + '\'' +
                ", type=" + type +
                ", contacts=" + contacts +
                '}';
    }


    /********************** 封装上传联系人数据体 *************************/
    public static class FZUpLoadContact implements Serializable, FZBean {

        private static final long serialVersionUID = 1L;

        /**
         * m is a list because one contact name can have several numbers, while n holds a single
         * name.
         */
        public List<String> m;  // 电话号码数组
        public String n;        // 联系人姓名

        @Override
        public String toString() {
            return "FZUpLoadContact{" +
                    "n='" + n + '\'' +
                    ", m=" + m +
                    '}';
        }
    }

}
