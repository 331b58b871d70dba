/*
 * Turns post HTML into an ordered list of text and image blocks. Each p element without images
 * becomes one text block built from its inner HTML. In a p element that holds images, each text
 * node becomes a text block and each child element adds its img tags as image blocks. Input with
 * no p elements becomes a single text block of the raw HTML, and empty input returns null.
 */
package com.x.mgpyh.tools;

import android.text.TextUtils;

import com.x.mgpyh.model.PostContent;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

/**
 * HTML Content parser
 *
 */
public class HtmlContentParser {

    /**
     * Parse html to Content
     *
     * @param html html text
     * @return content list
     */
    public static List<PostContent> parseHtml(String html) {
        if (TextUtils.isEmpty(html))
            return null;
        List<PostContent> contents = new ArrayList<>();
        Document document = Jsoup.parse(html);
        Elements elements = document.getElementsByTag("p");
        if (elements.size() > 0) {
            for (Element element : elements) {
                Elements images = element.getElementsByTag("img");
                if (images.isEmpty()) {
                    // element.html() keeps inline markup other than <br> in the text block.
                    appendText(element.html(), contents);
                } else {
                    appendNodeContent(element.childNodes(), contents);
                }
            }
        } else {
            contents.add(new PostContent("text", html));
        }
        return contents;
    }

    private static void appendText(String text, List<PostContent> contents) {
        // Removes only the exact <br> string; any other tag stays in the block.
        text = text.replace("<br>", ""); // remove <br>
        text = text.trim(); // remove whitespace
        if (!TextUtils.isEmpty(text)) {
            contents.add(new PostContent("text", text));
        }
    }

    private static void appendNodeContent(List<Node> nodes, List<PostContent> contents) {
        for (Node node : nodes) {
            if (node instanceof TextNode) {
                String text = ((TextNode) node).text();
                appendText(text, contents);
            } else if (node instanceof Element) {
                // getElementsByTag includes the element itself, so direct and nested img tags both
                // become image blocks; any other text inside that child element is not kept.
                Elements imgElements = ((Element) node).getElementsByTag("img");
                appendImages(imgElements, contents);
            }
        }
    }

    private static void appendImages(Elements imgElements, List<PostContent> contents) {
        if (imgElements == null || imgElements.isEmpty()) return;
        for (Element img : imgElements) {
            if (img.hasAttr("src")) {
                PostContent content = new PostContent();
                content.setUrl(img.attr("src"));
                content.setType("image");
                if (img.hasAttr("width")) {
                    // The value is parsed as a double and then truncated, so "320.7" becomes 320,
                    // while a value such as "100px" throws NumberFormatException.
                    int width = Double.valueOf(Double.parseDouble(img.attr("width"))).intValue();
                    content.setWidth(width);
                }
                if (img.hasAttr("height")) {
                    int height = Double.valueOf(Double.parseDouble(img.attr("height"))).intValue();
                    content.setHeight(height);
                }
                contents.add(content);
            }
        }
    }
}
