/*
 * Non-clickable span that TextFormatUtils places over mentions when the formatted text is not
 * meant to react to taps.
 */
package com.pellevel.honeycomb.utils;

import com.pellevel.honeycomb.widget.NonClickableTextSpan;

class PlainMentionSpan extends NonClickableTextSpan {

	public PlainMentionSpan() {

	}
}
