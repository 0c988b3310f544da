// Stand-in for the runtime's StringUtils: the height of a text laid out at a TextView's width.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	public int MeasureMultilineTextHeight(TextView textView, CharSequence text) {
		int width = textView.getLayoutParams() != null && textView.getLayoutParams().width > 0
				? textView.getLayoutParams().width : textView.getWidth();
		width = Math.max(1, width - textView.getPaddingLeft() - textView.getPaddingRight());
		return StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width)
				.setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(textView.getIncludeFontPadding())
				.build().getHeight();
	}
}
