package top.dradelor.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ReplacementSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtils {

    /**
     * Entry point of the class. The two span passes run on the parsed text, because the encoded
     * placeholders come through HtmlCompat as literal text rather than markup. The movement method
     * set at the end is what lets the spans receive taps.
     */
    public static void setHtmlWithSafeLinks(TextView textView, String html) {
        // Does nothing when either argument is null; the TextView keeps its current text.
        if (textView == null || html == null) return;

        // Regex to find <a ...>...</a>
        // Group 1: Attributes
        // Group 2: Anchor Text
        Pattern anchorPattern = Pattern.compile("<a\\s+(.*?)>(.*?)</a>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
        // The pattern is non-greedy, case-insensitive and lets . cross newlines. Each <a ...>
        // pairs with the nearest following </a>, and anchors split over several lines still match.
        Matcher matcher = anchorPattern.matcher(html);
        StringBuffer sb = new StringBuffer();

        while (matcher.find()) {
            String attributes = matcher.group(1);
            String text = matcher.group(2);
            
            String styleValue = getAttribute(attributes, "style");
            String hrefValue = getAttribute(attributes, "href");

            // A button is made only when a style is present and non-empty. An anchor with style=""
            // stays a normal link.
            if (styleValue != null && !styleValue.isEmpty()) {
                // It is a Button Link
                if (text == null) text = "";
                // Markup inside the anchor is reduced to trimmed plain text, so <b> Pay </b>
                // becomes Pay. If nothing remains, the label falls back to Link.
                text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim();
                if (text.isEmpty()) text = "Link";

                if (hrefValue == null) hrefValue = "";

                try {
                    String encodedUrl = URLEncoder.encode(hrefValue, "UTF-8");
                    String encodedText = URLEncoder.encode(text, "UTF-8");
                    String encodedStyle = URLEncoder.encode(styleValue, "UTF-8");
                    
                    // Create Placeholder: [[BUTTON_LINK|Url|Text|Style]]
                    String placeholder = "[[BUTTON_LINK|" + encodedUrl + "|" + encodedText + "|" + encodedStyle + "]]";
                    // quoteReplacement makes $ and backslash in the placeholder literal, so they
                    // are not read as group references.
                    matcher.appendReplacement(sb, Matcher.quoteReplacement(placeholder));
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java platform must support, so this fallback, which
                    // keeps the original anchor as a normal link, is not expected to run.
                    matcher.appendReplacement(sb, Matcher.quoteReplacement(matcher.group(0)));
                }
            } else {
                // Normal Link: Leave as is for now, handled by applySafeLinks
                matcher.appendReplacement(sb, Matcher.quoteReplacement(matcher.group(0)));
            }
        }
        // Copies the text after the last anchor, or the whole input when no anchor matched.
        matcher.appendTail(sb);

        String processedHtml = sb.toString();
        Spanned spanned = HtmlCompat.fromHtml(processedHtml, HtmlCompat.FROM_HTML_MODE_COMPACT);
        // A mutable copy is needed because both passes replace text and add or remove spans.
        SpannableStringBuilder spannable = new SpannableStringBuilder(spanned);

        // 1. Process Button Placeholders
        applyButtonLinks(spannable);

        // 2. Process Standard URL Spans (Secure them)
        applySafeLinks(spannable);

        textView.setText(spannable);
        // Without LinkMovementMethod the link spans would be drawn, but taps would never reach
        // their onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns the first quoted value of the named attribute, matched case-insensitively. Group 2
     * holds a double-quoted value and group 3 a single-quoted one. An unquoted value such as
     * style=color:red does not match and yields null.
     */
    private static String getAttribute(String html, String attribute) {
        if (html == null) return null;
        // Regex to catch: attribute = "value" or 'value'
        // Handles cases like style='color:red' or style="color:red"
        Pattern p = Pattern.compile(attribute + "\\s*=\\s*(\"([^\"]*)\"|'([^']*)')", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(html);
        if (m.find()) {
            return (m.group(2) != null) ? m.group(2) : m.group(3);
        }
        return null;
    }

    /**
     * The groups are non-greedy, so a placeholder ends at the first ]] and splits at its first two
     * | characters. Encoding keeps those characters out of the values.
     */
    private static void applyButtonLinks(SpannableStringBuilder spannable) {
        Pattern buttonPattern = Pattern.compile("\\[\\[BUTTON_LINK\\|(.*?)\\|(.*?)\\|(.*?)\\]\\]");
        Matcher matcher = buttonPattern.matcher(spannable.toString());
        
        // A stack returns the matches last-first, so replacing a later placeholder never shifts
        // the offsets of earlier ones. With placeholders at 0–40 and 50–90, 50–90 is rewritten
        // first and 0–40 is still valid.
        Stack<MatchInfo> matches = new Stack<>();
        while (matcher.find()) {
            matches.push(new MatchInfo(matcher.start(), matcher.end(), matcher.group(1), matcher.group(2), matcher.group(3)));
        }

        // Process backwards to preserve indices
        while (!matches.isEmpty()) {
            MatchInfo m = matches.pop();
            try {
                String url = URLDecoder.decode(m.url, "UTF-8");
                String text = URLDecoder.decode(m.text, "UTF-8");
                String style = URLDecoder.decode(m.style, "UTF-8");

                // The placeholder becomes its decoded label, so the span range runs from start to
                // start plus the label length.
                spannable.replace(m.start, m.end, text);
                int endIdx = m.start + text.length();

                // Parse Styles; sizes are taken as dp (font size as sp)
                int bgColor = parseColorFromStyle(style, "background-color", Color.parseColor("#046d3a"));
                int textColor = parseColorFromStyle(style, "color", Color.WHITE);
                int padding = parseSizeFromStyle(style, "padding", 10);
                int borderRadius = parseSizeFromStyle(style, "border-radius", 8);
                int fontSize = parseSizeFromStyle(style, "font-size", 16);
                boolean isBold = isBold(style);

                // DIP conversions
                int pPx = dpToPx(padding);
                int rPx = dpToPx(borderRadius);
                // Canvas setTextSize takes pixels
                float fSizePx = spToPx(fontSize);
                
                // The ButtonSpan paints the whole label itself, and the SafeURLSpan on the same
                // range makes it clickable. Both use EXCLUSIVE_EXCLUSIVE, so text inserted at
                // either edge stays outside the button.
                ButtonSpan bgSpan = new ButtonSpan(bgColor, textColor, pPx, rPx, fSizePx, isBold);
                
                // Apply Background & Text Color Span
                spannable.setSpan(bgSpan, m.start, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Apply Link
                spannable.setSpan(new SafeURLSpan(url), m.start, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            } catch (UnsupportedEncodingException e) {
                // Skips this placeholder and leaves its token text unchanged.
                e.printStackTrace();
            }
        }
    }

    /**
     * Swaps every URLSpan for a SafeURLSpan with the same URL, range and flags. getSpans returns
     * an array, so removing and adding spans inside the loop does not disturb the loop. The button
     * spans are URLSpans too, so they are swapped again with the same URL.
     */
    private static void applySafeLinks(SpannableStringBuilder spannable) {
        URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : urlSpans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            int flags = spannable.getSpanFlags(span);

            spannable.removeSpan(span);
            spannable.setSpan(new SafeURLSpan(span.getURL()), start, end, flags);
        }
    }

    /**
     * The (?:^|;) prefix lets a key match only at the start of the style or right after a
     * semicolon, so color never matches inside background-color. In
     * background-color:blue;color:#fff, color resolves to #fff. The value runs to the next
     * semicolon and is trimmed.
     */
    private static int parseColorFromStyle(String style, String key, int defaultColor) {
        if (style == null) return defaultColor;
        // key: value
        Pattern p = Pattern.compile("(?:^|;)\\s*" + Pattern.quote(key) + "\\s*:\\s*([^;]+)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(style);
        if (m.find()) {
            String val = m.group(1).trim();
            return parseColor(val, defaultColor);
        }
        return defaultColor;
    }

    /**
     * Color.parseColor accepts #RRGGBB, #AARRGGBB and the names it knows. If it throws, the
     * lowercase name is looked up in the table below, and otherwise the default is returned.
     */
    private static int parseColor(String colorStr, int defaultColor) {
        try {
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            // Check common names
             switch (colorStr.toLowerCase()) {
                case "green": return Color.parseColor("#ff046d3a");
                case "red": return Color.parseColor("#ffac1106");
                case "darkred": return Color.parseColor("#8B0000");
                case "blue": return Color.parseColor("#ff064579");
                case "white": return Color.WHITE;
                case "black": return Color.BLACK;
                case "orange": return Color.parseColor("#b7ffa600");
                case "gold": return Color.parseColor("#c7ffd900");
             }
             return defaultColor;
        }
    }

    /**
     * Reads only the leading digits and ignores the unit. font-size: 12.5px gives 12, and padding:
     * 4px 8px gives 4. The caller then treats the number as dp, or as sp for the font size.
     */
    private static int parseSizeFromStyle(String style, String key, int defaultVal) {
        if (style == null) return defaultVal;
        // key: value (px|pt|...)?
        Pattern p = Pattern.compile("(?:^|;)\\s*" + Pattern.quote(key) + "\\s*:\\s*(\\d+)(?:px|pt|sp|dp)?", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(style);
        if (m.find()) {
            return Integer.parseInt(m.group(1));
        }
        return defaultVal;
    }

    /**
     * Matches only the exact substring font-weight:bold, so font-weight: bold with a space, or
     * font-weight:700, is not bold.
     */
    private static boolean isBold(String style) {
        if (style == null) return false;
        return style.toLowerCase().contains("font-weight:bold");
    }

    /**
     * Uses the system display metrics, so no Context is needed; the cast truncates toward zero.
     */
    private static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
    
    private static int spToPx(int sp) {
         return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Holds one placeholder's offsets in the text and its still-encoded parts, captured before any
     * replacement.
     */
    private static class MatchInfo {
        int start, end;
        String url, text, style;
        MatchInfo(int s, int e, String u, String t, String st) { start=s; end=e; url=u; text=t; style=st; }
    }

    /**
     * Draws its text range as a filled rounded rectangle with padded text in place of the normal
     * glyphs. All sizes it receives are already in pixels.
     */
    private static class ButtonSpan extends ReplacementSpan {
        private final int bgColor;
        private final int textColor;
        private final int padding; // in pixels
        private final int radius; // in pixels
        private final float textSize; // in pixels
        private final boolean bold;

        ButtonSpan(int bgColor, int textColor, int padding, int radius, float textSize, boolean bold) {
            this.bgColor = bgColor;
            this.textColor = textColor;
            this.padding = padding;
            this.radius = radius;
            this.textSize = textSize;
            this.bold = bold;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Works on a copy so that the TextView's shared paint is not changed.
            Paint p = new Paint(paint);
            p.setTextSize(textSize);
            if(bold) p.setFakeBoldText(true);
            
            float width = p.measureText(text, start, end);
            
            // fm is null when only the width is requested. Otherwise the button font's metrics are
            // copied and widened by the padding above and below, so the line is tall enough for
            // the box.
            if (fm != null) {
                p.getFontMetricsInt(fm);
                // Expand font metrics to include padding
                fm.ascent -= padding;
                fm.top -= padding;
                fm.descent += padding;
                fm.bottom += padding;
            }
            // The width is the label plus padding on both sides, so 60px of text with 20px padding
            // returns 100.
            return (int) (width + (padding * 2));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            
            // 1. Draw Background
            Paint bgPaint = new Paint(paint);
            // Drawing uses copies of the passed paint so the original is never changed.
            bgPaint.setColor(bgColor);
            bgPaint.setStyle(Paint.Style.FILL);
            bgPaint.setAntiAlias(true);

            Paint fgPaint = new Paint(paint);
            fgPaint.setColor(textColor);
            fgPaint.setStyle(Paint.Style.FILL);
            fgPaint.setTextSize(textSize);
            fgPaint.setTextAlign(Paint.Align.LEFT); // consistent alignment
            fgPaint.setAntiAlias(true); // Ensure text is also antialiased
            // The text paint clears any shader, mask, xfermode or alpha the TextView may carry, so
            // the label draws in its own solid color.
            fgPaint.setShader(null); // Ensure no shader interferes
            fgPaint.setMaskFilter(null); // Ensure no blur/mask
            fgPaint.setXfermode(null); // Ensure no special mode like XOR
            fgPaint.setAlpha(255); // Ensure full opacity
            if(bold) fgPaint.setFakeBoldText(true);
            
            // Center the rect vertically within the line bounds (top/bottom)
            Paint.FontMetrics fm = fgPaint.getFontMetrics();
            // The box is centered on the line's midpoint, not on the baseline y. With ascent -30
            // and descent 8, the text height is 38 and the rect spans centerY-19-padding to
            // centerY+19+padding. The baseline sits at centerY+11, which centers the glyphs.
            float textHeight = fm.descent - fm.ascent;
            float centerY = top + (bottom - top) / 2f;
            float rectTop = centerY - textHeight / 2f - padding;
            float rectBottom = centerY + textHeight / 2f + padding;
            
            // Text baseline position
            float textY = centerY - (fm.descent + fm.ascent) / 2f;
            
            float rectLeft = x;
            // The right edge gives the same width that getSize returned.
            float rectRight = x + fgPaint.measureText(text, start, end) + (padding * 2);

            RectF rect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
            // radius is used for both corner axes.
            canvas.drawRoundRect(rect, radius, radius, bgPaint);

            // 2. Draw Text
            canvas.drawText(text, start, end, x + padding, textY, fgPaint);
        }
    }

    /**
     * A URLSpan whose click normalizes the URL and opens it through a chooser instead of the
     * default handling.
     */
    private static class SafeURLSpan extends URLSpan {
        SafeURLSpan(String url) { super(url); }

        @Override
        public void onClick(View widget) {
            final Context context = widget.getContext();
            if (context == null) return;

            String url = getURL();
            
            if (url != null) {
                url = url.trim();
                // Ensure protocol exists
                String lower = url.toLowerCase();
                if (!lower.startsWith("http") && !lower.startsWith("mailto:") && !lower.startsWith("tel:")) {
                    url = "https://" + url;
                }
            }

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // FLAG_ACTIVITY_NEW_TASK, set on the intent and the chooser, lets the launch work
                // even when the view's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                
                Intent chooser = Intent.createChooser(intent, "Open with");
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(chooser);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No browser found", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Any other failure shows the exception message in a toast.
                Toast.makeText(context, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
