package util;

/**
 * app.net.HttpClient under the name settings.SettingsRightFragment checks for updates by; get is
 * inherited.
 */
public class HttpClient extends app.net.HttpClient {
}
