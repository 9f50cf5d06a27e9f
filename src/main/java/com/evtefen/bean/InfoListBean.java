/*
 * Wraps one page of messages as a list of ListBean. Each ListBean mixes the server's fields with a
 * client-side check flag used for deletion, so a fresh reply always arrives with that flag false.
 * There is no logic beyond getters and setters.
 */
package com.evtefen.bean;

import java.util.List;

/**
 * One page of messages from Api.message_getByPage.
 */
public class InfoListBean {
    /**
     * Only the rows of this page; the page number is not kept in this object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * status 1 is unread, 2 read. relation_id is the order id of an order message.
     */
    public static class ListBean {
        /**
         * Numeric id of the message itself, separate from relation_id.
         */
        private int id;
        private String title;
        private String description;
        /**
         * Kept as the server's text and not parsed here.
         */
        private String addtime;
        /**
         * An int, so a reply without it leaves 0, which is neither the unread nor the read value.
         */
        private int status;
        /**
         * Text even though it carries an order id.
         */
        private String relation_id;
        /**
         * Client-side: selected for deletion.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRelation_id() {
            return relation_id;
        }

        public void setRelation_id(String relation_id) {
            this.relation_id = relation_id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
