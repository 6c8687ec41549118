/*
 * Holds a channel tree: a list of Channels, each with an id, a name and a son list of Son entries
 * that carry their own id, name and haveSonChannel marker. The outer entity and both nested types
 * implement Serializable, so the whole tree can travel through Java serialization. Son is an inner
 * class of Channels, so each Son keeps a reference to its enclosing Channels, and that instance is
 * serialized along with it.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class BreedKnowledgeEntity extends BaseEntity implements Serializable {

    private List<Channels> channels;

    public List<Channels> getChannels() {
        return channels;
    }

    public void setChannels(List<Channels> channels) {
        this.channels = channels;
    }

    public static class Channels implements Serializable{
        private String id;
        private String name;
        private List<Son> son;

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Son> getSon() {
            return son;
        }

        public void setSon(List<Son> son) {
            this.son = son;
        }

        public class Son implements Serializable{
            private String haveSonChannel;
            private String id;
            private String name;

            /**
             * Returned raw, unlike id and name, so it may be null; it is a string rather than a
             * boolean, so callers compare text.
             */
            public String getHaveSonChannel() {
                return haveSonChannel;
            }

            public void setHaveSonChannel(String haveSonChannel) {
                this.haveSonChannel = haveSonChannel;
            }

            public String getId() {
                return StringUtils.nullToEmpty(id);
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return StringUtils.nullToEmpty(name);
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
