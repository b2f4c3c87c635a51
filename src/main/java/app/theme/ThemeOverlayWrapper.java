package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.book.kindle.R;

import app.ui.ThemedContext;

/**
 * 让 materialThemeOverlay 能为 View 属性生效。
 * 需要时用带 overlay 的 Context 包装原 Context，并把 View 上声明的 theme 重新应用到新 Context 上。
 */
public final class ThemeOverlayWrapper {

	/**
	 * Order matters: wrap() reads index 0 as android:theme and index 1 as the app theme.
	 */
	public static final int[] THEME_ATTRS = {
			android.R.attr.theme,
			R.attr.theme
	};

	public static final int[] OVERLAY_ATTRS = {
			R.attr.materialThemeOverlay
	};

	public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		// 确认 <style> 上是否使用 materialThemeOverlay 属性
		TypedArray overlayAttr = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
		int overlayResId = overlayAttr.getResourceId(0, 0);
		overlayAttr.recycle();

		// 判断一下是否复用Context
		// 避免出现context wrapper 层级不断增多的情况
		boolean hasWrapped = context instanceof ThemedContext && ((ThemedContext) context).overlayResId == overlayResId;
		// The context comes back unchanged when no overlay is set or it already wraps this same
		// overlay.
		if (overlayResId != 0 && !hasWrapped) {
			ThemedContext wrapContext = new ThemedContext(context, overlayResId);
			TypedArray themeAttr = context.obtainStyledAttributes(attrs, THEME_ATTRS);
			int themeResId = themeAttr.getResourceId(0 /* android:theme */, 0);
			int appThemeResId = themeAttr.getResourceId(1 /* theme */, 0);
			themeAttr.recycle();
			// android:theme 为优先级最高的 style
			if (themeResId == 0) {
				themeResId = appThemeResId;
			}

			// The view theme is applied after the overlay with force=true, so its values win over
			// the overlay's.
			if (themeResId != 0) {
				// 把 theme 重新应用到 wrapContext 上
				wrapContext.getTheme().applyStyle(themeResId, true);
			}
			return wrapContext;
		}
		return context;
	}

}
