/*
 * Holds the template list parsed from the templates answer. Screens list the items by name, and a
 * picked template's id is saved as the guider's card style (t2 in the tests).
 */
package app.valrelin.a16315.model.javabean.guider;

import java.util.List;

public class TemplateListBean {

    private List<TemplateBean> templateList;

    public List<TemplateBean> getTemplateList() {
        return templateList;
    }

    public static class TemplateBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        /** A list shows the name. */
        @Override
        public String toString() {
            return name;
        }
    }
}
