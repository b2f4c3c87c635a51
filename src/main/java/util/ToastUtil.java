package util;

/**
 * app.util.ToastUtil under the name settings.SettingsRightFragment shows its update toast by;
 * makeText is inherited.
 */
public class ToastUtil extends app.util.ToastUtil {
}
