package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Tencent IM's TIMMessage: an ordered list of elements.
 */
public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();

    /**
     * @return 0 when the element was added, 1 when there was none to add
     */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }
}
