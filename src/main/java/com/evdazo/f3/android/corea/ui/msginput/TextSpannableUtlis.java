/*
 * Turns raw message text into styled spans. "[pmu]url&amp;title[/pmu]" link tags become a drawn
 * link icon in an editable field, or a coloured clickable title with a small icon in a displayed
 * message. "@name" mentions get a colour, and "[faceNNN]" tags become face images through
 * setDrawableSpan. Each method finds matches with a regex and then sets spans on a
 * SpannableStringBuilder. The methods that take a builder change and return that same builder, so
 * callers can chain them on one text.
 */
package com.evdazo.f3.android.corea.ui.msginput;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.evdazo.f3.android.corea.entity.TextHtmlModule;
import com.evdazo.f3.android.corea.manager.App;
import com.evdazo.f3.android.util.Util;
import com.evdazo.f3.ec690592.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpannableUtlis {

	/**
	 * The text is left unchanged, and one drawable span is laid over each whole link tag, so the
	 * raw tag characters stay in the field but show as the link icon. The icon is five times 14.5
	 * dp wide and 20.8 dp high, converted to pixels with the given context.
	 */
	public static SpannableStringBuilder changeEtUrlText(final Context context,String content) {
		Pattern p = Pattern.compile("\\[pmu\\](.+?)\\[/pmu\\]");
		Matcher m = p.matcher(content);
		List<TextHtmlModule> matchers = new ArrayList<TextHtmlModule>();
		TextHtmlModule textHtmlModule = null;
		MatchResult mr = null;
		while (m.find()) {
			mr = m.toMatchResult();
			textHtmlModule = new TextHtmlModule();
			textHtmlModule.start = mr.start();
			textHtmlModule.end = mr.end();
			// The offsets 5 and 6 are the lengths of "[pmu]" and "[/pmu]", so this is the text
			// between the tags. A title is taken only when exactly one "&amp;" splits it;
			// otherwise the default title is used.
			String[] split = content.substring(mr.start() + 5, mr.end() - 6).split("&amp;");
			textHtmlModule.url = split[0];
			textHtmlModule.htmlTitle = (split.length == 2 ? split[1] : "网页链接");
			matchers.add(textHtmlModule);
		}
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
		if(matchers.size()>0){ 
			for(int i = matchers.size() -1;i >=0;i--){
				final TextHtmlModule matchResult = matchers.get(i);
				spannableStringBuilder.setSpan(new DynamicDrawableSpan(DynamicDrawableSpan.ALIGN_BASELINE) {
					@Override
					public Drawable getDrawable() {
						Drawable drawable =App.CONTEXT.getResources().getDrawable(R.drawable.icon_link);//设置图片
						drawable.setBounds(0, 0, Util.dp2px(context, 14.5f)*5, Util.dp2px(context, 20.8f));
						return drawable;
					}
				}, matchResult.start, 
						matchResult.end,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}
		return spannableStringBuilder;
	}
	
	/**
	 * 改变动态消息pmu链接
	 */
	public static SpannableStringBuilder changeTvUrlText(final Context context,String content,SpannableStringBuilder text) {
		// Offsets are found in text but the tag body is cut from content, so both strings must
		// hold each tag at the same positions. Content is only read; text is edited in place and
		// returned.
		Pattern p = Pattern.compile("\\[pmu\\](.+?)\\[/pmu\\]");
		Matcher m = p.matcher(text);
		List<TextHtmlModule> matchers = new ArrayList<TextHtmlModule>();
		TextHtmlModule textHtmlModule = null;
		MatchResult mr = null;
		while (m.find()) {
			mr = m.toMatchResult();
			textHtmlModule = new TextHtmlModule();
			textHtmlModule.start = mr.start();
			textHtmlModule.end = mr.end();
			String[] split = content.substring(mr.start() + 5, mr.end() - 6).split("&amp;");
			textHtmlModule.url = split[0];
			textHtmlModule.htmlTitle = (split.length == 2 ? split[1] : "网页链接");
			matchers.add(textHtmlModule);
		}
		if(matchers.size()>0){ 
			// Matches are handled from last to first because each replacement changes the text's
			// length. Going backwards keeps the recorded start and end of the earlier matches
			// valid.
			for(int i = matchers.size() -1;i >=0;i--){
				final TextHtmlModule matchResult = matchers.get(i);
				// For example, "[pmu]u&amp;Doc[/pmu]" at 0 (20 chars) becomes " Doc". The link
				// covers 0–4 and the icon covers the leading space at 0–1.
				text.replace(matchResult.start,matchResult.end, " "+matchResult.htmlTitle);
				// The link span runs over the leading space and the title, and a click opens
				// CustomWebView with the tag's url as the "url" extra.
				text.setSpan(new ClickableSpan() {
					
					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setUnderlineText(false);
						ds.setColor(context.getResources().getColor(R.color.at_color));
					}
					
					@Override
					public void onClick(View widget) {
						Intent intent = new Intent(context, CustomWebView.class);
						intent.putExtra("url", matchResult.url);
						context.startActivity(intent);
					}
				}, matchResult.start, matchResult.start+matchResult.htmlTitle.length()+1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				// A 17 dp square icon is drawn over the leading space only, so the title text
				// stays visible after it.
				text.setSpan(new DynamicDrawableSpan(DynamicDrawableSpan.ALIGN_BASELINE) {
					@Override
					public Drawable getDrawable() {
						Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_text_url, null);//设置图片
						int imgHeight = Util.dp2px(context,17);
						drawable.setBounds(0, 0, imgHeight,imgHeight);
						return drawable;
					}
				}, matchResult.start,matchResult.start+1 , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}
		return text;
	}
	
	/**
	 * 此方法对内容中有@**的着色显示
	 * @param text
	 * @return
	 */
	public static SpannableStringBuilder changeAtText(String text){
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
		return changeAtText(spannableStringBuilder);
	}
	
	/**
	 * 此方法对内容中有@**的着色显示
	 * @param text
	 * @return
	 */
	public static SpannableStringBuilder changeAtText(SpannableStringBuilder text){
		// Only colour is added.
		Pattern p = Pattern.compile("@[*\\-_a-zA-Z0-9\\u4E00-\\u9FA5]+"); //@划词规则。
		Matcher m = p.matcher(text);
		MatchResult matchResult = null;
		while(m.find()){
			matchResult = m.toMatchResult();
			text.setSpan(new ForegroundColorSpan(App.CONTEXT.getResources().getColor(R.color.at_color)), 
					matchResult.start(), 
					matchResult.end(), 
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		
		return text;
	}
	
	/**
	 * 改表内容中表情文本。
	 * 返回一个处理过表情的text
	 * @return
	 */
	public static SpannableStringBuilder chagneIconText(Context context,SpannableStringBuilder spannableStringBuilder,float textSize) {
			// The tag must have exactly three digits, as in "[face012]", and the whole tag text is
			// the key looked up in FaceIcon.iconMap.
			Pattern p = Pattern.compile("\\[face\\d{3,3}\\]");
			Matcher matcher = p.matcher(spannableStringBuilder);
			MatchResult matchResult = null;
			while (matcher.find()) {
				matchResult = matcher.toMatchResult();
				
				CharSequence charSequence = spannableStringBuilder.subSequence(matchResult.start(), matchResult.end());
				Integer id = FaceIcon.iconMap.get(charSequence.toString());
				Drawable drawable = null;
				// A tag missing from the map gives a null id, and unboxing it throws inside this
				// try. The tag is then left as plain text and matching goes on.
				try {
					drawable = context.getResources().getDrawable(id);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (drawable != null) {
					setDrawableSpan(spannableStringBuilder, matcher.start(), drawable, matcher.end(),textSize);
				}
			}
			return spannableStringBuilder;
	}

	public static void setDrawableSpan(SpannableStringBuilder spanStr, int start,
			Drawable drawable, int end,float textSize) {
		// Width and height are 1.2 times the text size, with a 4 px inset at the top left. For a
		// 40 px text size the bounds are 4,4 to 48,48, so the image is 44 px square.
		int size = (int) (textSize * 1.2);
		drawable.setBounds(4, 4, size, size);// 设置图片的大小
		ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
		spanStr.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
	}
}
