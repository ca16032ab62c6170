package com.evdazo.f3.android.corea.ui.msginput;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.evdazo.f3.ec690592.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextSpannableUtlisTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private static String spanned(SpannableStringBuilder text, Object span) {
		return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
	}

	@Test
	public void editTextDrawsEachLinkTagAsTheLinkIconAndKeepsItsCharacters() {
		String content = "看[pmu]http://a.example&amp;文档[/pmu]";
		SpannableStringBuilder text = TextSpannableUtlis.changeEtUrlText(activity, content);
		assertEquals(content, text.toString());
		DynamicDrawableSpan[] spans = text.getSpans(0, text.length(), DynamicDrawableSpan.class);
		assertEquals(1, spans.length);
		assertEquals(content.substring(1), spanned(text, spans[0]));
		assertEquals(R.drawable.icon_link, shadowOf(spans[0].getDrawable()).getCreatedFromResId());
	}

	@Test
	public void textViewTurnsEachTagIntoAClickableTitleThatOpensItsUrl() {
		String content = "看[pmu]http://a.example&amp;文档[/pmu]和[pmu]http://b.example[/pmu]";
		SpannableStringBuilder text = TextSpannableUtlis.changeTvUrlText(activity, content, new SpannableStringBuilder(content));
		assertEquals("看 文档和 网页链接", text.toString());
		ClickableSpan link = text.getSpans(1, 2, ClickableSpan.class)[0];
		assertEquals(" 文档", spanned(text, link));
		assertEquals(" 网页链接", spanned(text, text.getSpans(6, 7, ClickableSpan.class)[0]));
		DynamicDrawableSpan icon = text.getSpans(1, 2, DynamicDrawableSpan.class)[0];
		assertEquals(" ", spanned(text, icon));
		assertEquals(R.drawable.icon_text_url, shadowOf(icon.getDrawable()).getCreatedFromResId());
		TextPaint paint = new TextPaint();
		link.updateDrawState(paint);
		assertEquals(activity.getResources().getColor(R.color.at_color), paint.getColor());

		link.onClick(null);
		assertEquals("http://a.example", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
	}

	@Test
	public void atTextColoursEachMentionUpToTheMarkAfterIt() {
		SpannableStringBuilder text = TextSpannableUtlis.changeAtText("@Tom, hi @李雷:hello @a-b_c.");
		ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
		assertEquals(3, spans.length);
		assertEquals("@Tom", spanned(text, spans[0]));
		assertEquals("@李雷", spanned(text, spans[1]));
		assertEquals("@a-b_c", spanned(text, spans[2]));
		assertEquals(activity.getResources().getColor(R.color.at_color), spans[0].getForegroundColor());
	}

	@Test
	public void knownFacesBecomeImagesSizedFromTheTextAndUnknownOnesStayText() {
		SpannableStringBuilder text = new SpannableStringBuilder("[face001]hi[face999]");
		TextSpannableUtlis.chagneIconText(activity, text, 40f);
		ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
		assertEquals(1, spans.length);
		assertEquals("[face001]", spanned(text, spans[0]));
		assertEquals(new Rect(4, 4, 48, 48), spans[0].getDrawable().getBounds());
		assertEquals(R.drawable.face001, shadowOf(spans[0].getDrawable()).getCreatedFromResId());
	}
}
