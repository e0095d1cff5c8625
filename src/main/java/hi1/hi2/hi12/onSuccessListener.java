/*
 * Abstract callback whose onSuccess takes a value of type parameter AppUpdateInfo.
 */
package hi1.hi2.hi12;

public abstract class onSuccessListener<AppUpdateInfo> {
    public abstract void onSuccess(AppUpdateInfo appUpdateInfo);
}
