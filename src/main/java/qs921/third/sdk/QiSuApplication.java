/*
 * Sets up the one-key login SDK in debug mode with an APPID read from param.cnf, and clears the
 * global one-key-login flag when initialization reports failure. A lazily created singleton also
 * lets a host Application forward its attachBaseContext and onCreate calls here.
 */
package qs921.third.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;

import qs921.deepsea.util.GlobalConfig;
import qs921.deepsea.util.Utils;
import qs921.third.base.BaseApplication;

public class QiSuApplication extends BaseApplication {

    /**
     * Assigned only in getInstance, never by the framework-created instance.
     */
    private static QiSuApplication qApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        OneKeyLoginManager.getInstance().setDebug(true);
        initShanyanSDK(getApplicationContext());

    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext( base );

    }

    /**
     * Uses the singleton, so getInstance must run first or qApplication is null.
     */
    public void attachBaseContext(Application application, Context base) {
        qApplication.attachBaseContext( base );
    }

    public void onCreate(Application application) {
        OneKeyLoginManager.getInstance().setDebug(true);
        qApplication.initShanyanSDK(application.getApplicationContext());
    }

    public static QiSuApplication getInstance(){
        synchronized (QiSuApplication.class) {
            if (qApplication==null) qApplication=new QiSuApplication();
        }
        return qApplication;
    }

    private  void initShanyanSDK(Context context){
        //获取闪验参数
        String appid = Utils.getParamCnfValuebyKey(context,"param.cnf", "APPID");
        OneKeyLoginManager.getInstance().init(context, appid, new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                Log.e("VVV", "初始化： code==" + code +"   result=="+result);
                // Any code other than 1022 turns one-key login off; 1022 leaves the flag
                // unchanged.
                if (code != 1022) {
                    GlobalConfig.oneKeyLoginEnabled = false;
                }

            }
        });
    }
}
