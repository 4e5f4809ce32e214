/*
 * Serializable holder for a consultation request: message text, attached image ids, other contact
 * details, an account and a name. It has setters only, so the shown code writes these values but
 * never reads them back.
 */
package com.ralbetor.mycar.ui.feedback.data;

import java.io.Serializable;

public class AdviceEntity implements Serializable {

    private static final long serialVersionUID = -3721241527588780863L;
    /**
     * 咨询内容
     */
    private String content;
    /**
     * 图片id
     */
    private int[] efileIds;
    /**
     * 其他联系方式
     */
    private String otherContacts;
    /**
     * 赛道账号
     */
    private String userAccount;
    /**
     * 姓名
     */
    private String userName;

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps the caller's array reference as given, so later changes to that array also show here.
     */
    public void setEfileIds(int[] efileIds) {
        this.efileIds = efileIds;
    }

    public void setOtherContacts(String otherContacts) {
        this.otherContacts = otherContacts;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
