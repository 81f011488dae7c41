/*
 * Acts as the app's Application class by loading another Application by reflection and forwarding
 * lifecycle callbacks to it. In attachBaseContext it installs MultiDex, builds the delegate from
 * the class-name constant, calls its setApplication with this object, then forwards
 * attachBaseContext. If the delegate can't be built, a static logging hook runs instead. Later
 * callbacks call super first, then the delegate when present, and the Api singleton hears about
 * each attach and create stage after the delegate does.
 */
package com.zenmelin.android.channels.Info;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;

import com.zenmelin.sdk.utils.Log.Logs;
import com.netease.yofun.external.Api;

import java.lang.reflect.Method;

public class LTBase_Channels_Application extends Application {

    /**
     * Created once in attachBaseContext. It stays null if its class can't be loaded or
     * instantiated, so every forwarding call checks it first.
     */
    private Application mBaseApplication;

    private static final String Application_Name  ="com.zenmelin.sdk.base.application.LTSdkApplication";

    @Override
    public void onCreate() {

        super.onCreate();
        Logs.f("LTBaseSDKLog", "LTBase_Channels_Application, onCreate");

        // The delegate's onCreate runs before the Api singleton's applicationCreate and the static
        // Init hook.
        if (mBaseApplication != null) mBaseApplication.onCreate();
        Api.getInstance().applicationCreate(this);
        Init(this);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Logs.f("LTBaseSDKLog", "LTBase_Channels_Application, attachBaseContext");

        // Secondary dex files are installed first, so the SDK application and the classes it
        // uses can be loaded from them.
        MultiDex.install(base);

        // Load the SDK base application by reflection and forward attachBaseContext to it
        if (mBaseApplication == null) mBaseApplication = (Application) init_Application(Application_Name, "setApplication", new Class[]{Application.class}, this);
        // A non-null delegate receives this object's attachBaseContext call with the same Context.
        // With no delegate, only the static logging hook runs.
        if (mBaseApplication!=null){
            Application_invoke(mBaseApplication,Application_Name,"attachBaseContext",new Class[]{Context.class},this);
        } else {
            attachBaseContext(this,base);
        }

        // Reached on both paths, after the delegate, if any, has been given its context.
        Api.getInstance().applicationAttach(this);



    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mBaseApplication != null) mBaseApplication.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mBaseApplication != null) mBaseApplication.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mBaseApplication != null) mBaseApplication.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (mBaseApplication != null) mBaseApplication.onTrimMemory(level);
    }

    /**
     * Only writes a log line. It is called last in onCreate.
     */
    public static void Init(Context base){

        Logs.f("LTBaseSDKLog", "LTBase_Channels_Application, Init");

    }

    /**
     * Used only when no delegate exists, and it only writes a log line.
     */
    public static void attachBaseContext(Application application, Context base){

        Logs.i("LTBaseSDKLog", "LTBase_Channels_Application, attachBaseContext");

    }

    /**
     * Loads className, creates an instance with its no-argument constructor, then calls methodName
     * on it with values through Application_invoke. Every failure is logged and swallowed. The
     * result is null if loading or construction failed, but it is still the new instance if only
     * the method call failed.
     */
    private Object init_Application(String className,String methodName,Class<?>[] ParametersType,Object... values){
        Object object = null;
        Class Application_class = null;
        try {
            Application_class = Class.forName(className);
            if (Application_class!=null){
                object = Application_class.newInstance();
                Application_invoke(object,className,methodName,ParametersType,values);
            }
        } catch (InstantiationException e) {
            Logs.i("LTBaseSDKLog"," LTBase_Channels_Application base InstantiationException e = " + e.getMessage());
        } catch (IllegalAccessException e) {
            Logs.i("LTBaseSDKLog"," LTBase_Channels_Application base IllegalAccessException e = " + e.getMessage());
        } catch (ClassNotFoundException e) {
            Logs.i("LTBaseSDKLog"," LTBase_Channels_Application base ClassNotFoundException e = " + e.getMessage());
        } catch (Exception e){
            Logs.i("LTBaseSDKLog"," LTBase_Channels_Application base Exception e = " + e.getMessage());
        }

        return object;
    }

    /**
     * Resolves a public method by name and parameter types on the named class and invokes it on
     * instance. A null instance skips the call. All exceptions, including ones thrown inside the
     * target method, are logged and not rethrown.
     */
    private void Application_invoke(Object instance,String className,String methodName, Class<?>[] ParametersType, Object... values){
        Class Application_class = null;
        Method method = null;
        try {
            Application_class = Class.forName(className);
            if (Application_class!=null){
                method = Application_class.getMethod(methodName, ParametersType);
                Logs.i("LTBaseSDKLog"," LTBase_Channels_Application Application_invoke init_Application = " + instance);
                if (instance!=null){
                    method.invoke(instance, values);
                }
            }
        } catch (IllegalAccessException e) {
            Logs.i("LTBaseSDKLog"," LTBase_Channels_Application Application_invoke IllegalAccessException e = " + e.getMessage());
        } catch (ClassNotFoundException e) {
            Logs.i("LTBaseSDKLog"," LTBase_Channels_Application Application_invoke ClassNotFoundException e = " + e.getMessage());
        } catch (Exception e){
            Logs.i("LTBaseSDKLog"," LTBase_Channels_Application Application_invoke Exception e = " + e.getMessage());
        }
    }

}
