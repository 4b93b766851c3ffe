package com.ixtano.wuliu.activity.db.sp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.UserEntity;
import com.ixtano.wuliu.activity.ui.activity.LoginActivity;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

public class UserSp {
    private static UserSp userSp;
    private static final String fileName = "userInfo";

    public Boolean showPrivicy=true;
    public String latestVersion;

    public String Token;
    public String apiKey;
    public String apiSecurity;
    public String uid;
    public int Gender;
    public double Latitude;
    public double Longitude;
    public String UserPhone;
    public String UserEmail;
    public String Address;
    public String RealName;
    public String UserIconUrl;
    public String OpenId;
    public String registId;
    public boolean isAgree;
    public double balance;
    public int hasExtractPwd;
    public int authStatus;
    public String carNo;
    public String carShape;
    public String carLength;
    public String refreshToken;
    public String DriverId;

    /**
     * Stored key names differ from field names in places: balance is read from "Balance", isAgree
     * from "IsAgree" and carNo from "CarNo". A new field therefore needs matching keys here and in
     * saveToPreference.
     */
    public static UserSp sharedInstance(){
        if (userSp==null){
            synchronized (UserSp.class){
                userSp=new UserSp();
                SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
                userSp.Token=preferences.getString("Token", "");
                userSp.apiKey=preferences.getString("apiKey", "");
                userSp.apiSecurity=preferences.getString("apiSecurity", "");
                userSp.uid=preferences.getString("uid", "");
                userSp.Gender=preferences.getInt("Gender",0);
                // Coordinates are stored as float, so a double such as 31.2304567 comes back with
                // only float precision, about seven significant digits.
                userSp.Latitude=preferences.getFloat("Latitude",0);
                userSp.Longitude=preferences.getFloat("Longitude",0);
                userSp.UserPhone = preferences.getString("UserPhone", "");
                userSp.UserEmail = preferences.getString("UserEmail", "");
                userSp.Address = preferences.getString("Address", "");
                userSp.RealName = preferences.getString("RealName", "");
                userSp.UserIconUrl = preferences.getString("UserIconUrl", "");
                userSp.OpenId = preferences.getString("OpenId", "");
                userSp.registId = preferences.getString("registId", "");
                // balance is also a float on disk, so amounts are read back at float precision.
                userSp.balance = preferences.getFloat("Balance", 0.0f);
                userSp.isAgree = preferences.getBoolean("IsAgree", false);
                userSp.showPrivicy= preferences.getBoolean("showPrivicy", true);
                userSp.authStatus = preferences.getInt("AuthStatus", 0);
                userSp.carNo = preferences.getString("CarNo", "");
                userSp.carShape = preferences.getString("CarShape", "");
                userSp.carLength = preferences.getString("CarLength", "");
                userSp.refreshToken = preferences.getString("RefreshToken", "");
                userSp.DriverId = preferences.getString("DriverId", "");
                userSp.latestVersion = preferences.getString("latestVersion", "");

            }
        }
        return userSp;
    }

    /**
     * Writes every loaded field in one editor and commits synchronously. A field left null is
     * written with putString(null), which SharedPreferences treats as removing that key, so the
     * next load sees its default.
     */
    public void saveToPreference(){
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Token", Token);
        editor.putString("apiKey", apiKey);
        editor.putString("apiSecurity", apiSecurity);
        editor.putString("uid", uid);
        editor.putInt("Gender", Gender);
        editor.putFloat("Latitude", (float) Latitude);
        editor.putFloat("Longitude", (float) Longitude);
        editor.putString("UserPhone", UserPhone);
        editor.putString("UserEmail", UserEmail);
        editor.putString("Address", Address);
        editor.putString("RealName", RealName);
        editor.putString("UserIconUrl", UserIconUrl);
        editor.putString("OpenId", OpenId);
        editor.putString("registId", registId);
        editor.putFloat("Balance", (float) balance);
        editor.putBoolean("IsAgree", isAgree);
        editor.putBoolean("showPrivicy", showPrivicy);
        editor.putInt("AuthStatus", authStatus);
        editor.putString("CarNo", carNo);
        editor.putString("CarShape", carShape);
        editor.putString("CarLength", carLength);
        editor.putString("RefreshToken", refreshToken);
        editor.putString("DriverId", DriverId);
        editor.putString("latestVersion",latestVersion);

        editor.commit();

    }

    /**
     * 判断用户是否已经登陆
     */
    public boolean isUserLogin(){
        // Login is judged by apiKey alone, not by Token or uid.
        return !StringUtil.isNullOrEmpty(apiKey);
    }

    /**
     * Clears the session keys and profile fields, stops location tracing through the application
     * object, then saves. Fields not reset here, including refreshToken, balance, isAgree,
     * showPrivicy and latestVersion, keep their values and are written back unchanged.
     */
    public void userLogout(){
        Address = "";
        apiKey = "";
        apiSecurity = "";
        Longitude = 0.0;
        Latitude = 0.0;
        UserPhone = "";
        uid = "";
        UserEmail = "";
        RealName = "";
        registId = "";
        Token = "";
        UserIconUrl = "";
        OpenId = "";
        Gender = 0;
        authStatus = 0;
        carNo = "";
        carShape = "";
        carLength = "";
        DriverId = "";
        MyApplication.getInstance().stopTrace();
        saveToPreference();
    }

    /**
     * A null entity saves nothing. A null name keeps the current RealName, while DriverId is taken
     * from the entity as is, even when null.
     */
    public void saveDriverEntity(DriverInfoEntity entity){
        if(entity != null){
            if(entity.name != null){
                RealName = entity.name;
            }
            DriverId = entity.id;
            saveToPreference();
        }
    }

    public void saveUserEntity(UserEntity entity){
        saveToPreference();
    }

    /**
     * Returns true only for a logged-in user with authStatus of 1 or more. With an empty apiKey it
     * opens LoginActivity from the top activity; with apiKey set and authStatus 0 it shows the
     * verification dialog. Both of those paths return false.
     */
    public boolean checkAuth(){
        if(!isUserLogin()){
            Intent intent = new Intent(MyApplication.getInstance().topActivity, LoginActivity.class);
            MyApplication.getInstance().topActivity.startActivity(intent);
        }else {
            if(authStatus < 1){
                LayoutUtil.showVerifyDialog(MyApplication.getInstance().topActivity);
            }else {
                return true;
            }
        }

        return false;
    }
}
