/*
 * Holds the card-style list parsed from the cardStyles answer. The card screen lists the items by
 * name and saves the picked item's id as the guider's card style.
 */
package app.valrelin.a16315.model.javabean.guider;

import java.util.List;

public class CardStyleListBean {

    private List<CardStyleBean> cardStyleList;

    public List<CardStyleBean> getCardStyleList() {
        return cardStyleList;
    }

    public static class CardStyleBean {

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
