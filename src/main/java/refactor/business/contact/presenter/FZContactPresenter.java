package refactor.business.contact.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.welvonor.publicutils.log.LogUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.proxy.UserProxy;

import java.io.InputStream;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import refactor.business.BusinessManager;
import refactor.business.contact.contract.FZContactContract;
import refactor.business.contact.model.ContactDataManager;
import refactor.business.contact.model.ContactModel;
import refactor.business.contact.model.bean.FZContactInfo;
import refactor.business.contact.model.bean.FZMatchContactInfo;
import refactor.business.contact.model.bean.FZUploadContactInfo;
import refactor.business.contact.view.PinyinComparator;
import refactor.common.utils.DesUtils;
import refactor.common.utils.PinyinHelper;
import refactor.common.utils.RandomStrings;
import refactor.common.utils.RsaUtils;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 通讯录好友 PresenterImpl
 */
public class FZContactPresenter extends FZBasePresenter implements FZContactContract.Presenter,ContactDataManager.ContactDataListener{
    private FZContactContract.View2 mView;
    private Context mContext;
    private Gson mGson;
    private List<FZContactInfo> mTempContactList = new ArrayList<>();
    private List<FZContactInfo> mContactList = new ArrayList<>();
    private ContactModel mContactModel;
    private PinyinComparator mPinyinComparator;
    private String mDesKey;

    public FZContactPresenter(FZContactContract.View2 view, Context context) {
        mView = view;
        mContext = context;
        mPinyinComparator = new PinyinComparator();
        mContactModel = new ContactModel();
        mGson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setDateFormat
                ("yyyy-MM-dd HH:mm:ss").create();
        mView.setPresenter(this);
        ContactDataManager.getInstance().setListener(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        mView.showLoading();
        getContacts();
    }

    @Override
    public List<FZContactInfo> getContactList() {
        return mContactList;
    }

    @Override
    public void getContacts() {
        mContactList.clear();
        mTempContactList.clear();
        ContactDataManager.getInstance().loadContacts();
    }

    @Override
    public void uploadContacts(final boolean upload) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String encryptStr = "";
                try {
                    String unEncryptStr = packageUploadInfo(upload);
                    InputStream inputStream = mContext.getResources().getAssets()
                            .open("rsa_public_key.pem");
                    PublicKey publicKey = RsaUtils.loadPublicKey(inputStream);
                    encryptStr = Base64.encodeToString(RsaUtils.encrypt(unEncryptStr.getBytes(),
                            publicKey), Base64.NO_WRAP);
                    LogUtils.log("tag_contact", "Base64 加密之后：" + encryptStr);
                } catch (Exception e) {
                    subscriber.onError(e);
                    subscriber.onCompleted();
                }
                subscriber.onNext(encryptStr);
            }
        }).flatMap(new Func1<String, Observable<FZResponse<String>>>() {
            @Override
            public Observable<FZResponse<String>> call(final String s) {
                Observable<FZResponse<String>> emptyObservable = Observable.create(new Observable
                        .OnSubscribe<FZResponse<String>>() {
                    @Override
                    public void call(Subscriber<? super FZResponse<String>> subscriber) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                });
                return TextUtils.isEmpty(s) ? emptyObservable : mContactModel.upload(s);
            }
        });
        mSubscriptions.add(RequestHelper.request(observable, new ResponseCallback<FZResponse<String>>() {
            @Override
            public void onSuccess(FZResponse<String> response) {
                super.onSuccess(response);
                //上报通讯录上传
                if (upload) {
                    BusinessManager.getInstance().reportUpload(ContactDataManager.getInstance().getContactsKey(), UserProxy.getInstance().getUser().uid + "");
                }
                String data = response.data;
                //获取加密的字符串
                if (!TextUtils.isEmpty(data)) {
                    String decryStr = DesUtils.decrypt(mDesKey, data);
                    LogUtils.log("tag_contact", "Des解密之后的字符串：" + decryStr);
                    FZMatchContactInfo infoResponse = mGson.fromJson(decryStr, new TypeToken<FZMatchContactInfo>() {}.getType());
                    LogUtils.log("tag_contact", "Gson转化后：" + infoResponse.toString());
                    checkIsFollow(infoResponse);
                    sortContacts(infoResponse.contacts_members);
                    mView.setLoadMoreEnabled(false);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                mView.showError();
            }
        }));
    }

    /**
     * 根据关注的列表，检查出哪些通讯录好友已经关注过
     */
    private void checkIsFollow(final FZMatchContactInfo infoResponse) {
        List<FZContactInfo> list = infoResponse.contacts_members;
        for (FZContactInfo info : list) {
            if (infoResponse.follw_users.contains(info.uid)) {
                info.is_following=1;
            }else {
                info.is_following=0;
            }
        }
    }

    @Override
    public String packageUploadInfo(boolean upload) {
        FZUploadContactInfo uploadInfo = new FZUploadContactInfo();
        mDesKey = RandomStrings.generate(8);
        uploadInfo.client_key = mDesKey;
        if (upload) {
            uploadInfo.type = 1;
            List<FZUploadContactInfo.FZUpLoadContact> uploadContacts = new ArrayList<>();
            for (FZContactInfo contact : mTempContactList) {
                FZUploadContactInfo.FZUpLoadContact upLoadContact = new FZUploadContactInfo
                        .FZUpLoadContact();
                upLoadContact.n = contact.realname;
                upLoadContact.m = new ArrayList<>();
                upLoadContact.m.add(contact.mobile);
                uploadContacts.add(upLoadContact);
            }
            uploadInfo.contacts = uploadContacts;
        } else {
            uploadInfo.type = 0;
            uploadInfo.contacts = new ArrayList<>();
        }
        String toJson = mGson.toJson(uploadInfo);
        return toJson;
    }

    @Override
    public void follow(final FZContactInfo contactInfo) {
        Observable<FZResponse> observable = mContactModel.followUser(contactInfo.uid);
        mSubscriptions.add(RequestHelper.request(observable, new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                contactInfo.is_following = 1;
                mView.onFollowed();
            }
        }));
    }

    @Override
    public void onReadContacts(int checkResult, List<FZContactInfo> fzContactInfos) {
        mTempContactList = fzContactInfos;
        switch (checkResult) {
            case 0:
                mView.showNoPermission();
                break;
            case 1:
                uploadContacts(true);
                break;
            case 2:
                uploadContacts(false);
                break;
            default:
                break;
        }
    }

    /**
     * 对数据进行排序
     */
    private void sortContacts(List<FZContactInfo> allFollowingUsers) {
        List<FZContactInfo> followingUsers = new ArrayList<>();
        for (FZContactInfo contact : mTempContactList) {
            //获取首字母
            String pinyin = PinyinHelper.getInstance().getPinyin(contact.realname);
            String firstLetter = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (firstLetter.matches("[A-Z]")) {
                contact.sortLetters = firstLetter.toUpperCase();
            } else {
                contact.sortLetters = "#";
            }
            for (FZContactInfo user : allFollowingUsers) {
                user.type = 1;
                user.sortLetters = IShowDubbingApplication.getInstance().getString(R.string.qupeiyin_contact_title);
                //判断电话是否在匹配到的用户列表中
                if (user.mobile != null && user.mobile.equals(contact.mobile)) {
                    followingUsers.add(contact);
                    break;
                }
            }
        }
        //删除已匹配到用户的联系人
        mTempContactList.removeAll(followingUsers);
        //加入未关注的匹配用户
        filterPeiyinContacts(allFollowingUsers);
        Collections.sort(mTempContactList, mPinyinComparator);
        mContactList.addAll(mTempContactList);
    }

    /**
     * 筛选出未关注的匹配用户，并加入到 mTempContactList 中
     */
    private void filterPeiyinContacts(List<FZContactInfo> allFollowingUsers) {
        List<FZContactInfo> temp = new ArrayList<>();
        for (FZContactInfo info : allFollowingUsers) {
            if (info.is_following == 0){
                temp.add(info);
            }
        }
        mTempContactList.addAll(temp);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        ContactDataManager.getInstance().setListener(null);
    }
}
