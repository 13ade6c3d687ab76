/*
 * Serializable value holder that pairs a specification name with its list of option strings; both
 * are set once in the constructor and only read afterwards.
 */
package com.zalrolio.live.mall.ui.menu.mine.bean;

import java.io.Serializable;
import java.util.List;

public class ComSpecificationEntity implements Serializable {
    private String specificationName;
    private List<String> specifications;

    public ComSpecificationEntity(String specificationName, List<String> specifications) {
        this.specificationName = specificationName;
        // The caller's list reference is stored directly, so later changes the caller makes to
        // that list show through getSpecifications().
        this.specifications = specifications;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public List<String> getSpecifications() {
        return specifications;
    }
}
