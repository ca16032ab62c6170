package com.evdazo.f3.android.corea.entity;

/** A [pmu]url&amp;title[/pmu] tag found in a text. */
public class TextHtmlModule {
	public int start;
	public int end;
	public String url;
	public String htmlTitle;
}
