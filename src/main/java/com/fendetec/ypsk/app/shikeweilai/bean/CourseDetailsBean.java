/*
 * Describes one class with its tags and its courses, where each course holds chapters and each
 * chapter holds lessons. The fields that come filled have only getters. The course, chapter and
 * lesson classes add setters and boolean flags that screens change to track what is unfolded,
 * selected, downloaded or played last. CourseBean, ChapterBean and ListBean implement Serializable
 * and their lists are ArrayLists, so a course subtree can go through Java serialization. DataBean
 * and TagBean do not implement it.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A class with its courses, their chapters and lessons.
 */
public class CourseDetailsBean {

    /**
     * Null until filled; DataBean has no setters, so its fields are set only by reflection.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String img;
        private String intro;
        private String desc;
        /**
         * classroom_type, class_hour, valid_day, number and both prices are Strings, so a price
         * such as "99.00" has to be parsed before it is compared or added.
         */
        private String classroom_type;
        private String class_hour;
        private String valid_day;
        private String number;
        private String now_price;
        private String price;
        private List<TagBean> tag;
        /**
         * Declared as ArrayList rather than List, so whatever fills it has to supply an ArrayList;
         * the same holds for the chapter and lesson lists below.
         */
        private ArrayList<CourseBean> course;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getIntro() {
            return intro;
        }

        public String getDesc() {
            return desc;
        }

        public String getClassroom_type() {
            return classroom_type;
        }

        public String getClass_hour() {
            return class_hour;
        }

        public String getValid_day() {
            return valid_day;
        }

        public String getNumber() {
            return number;
        }

        public String getNow_price() {
            return now_price;
        }

        public String getPrice() {
            return price;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public ArrayList<CourseBean> getCourse() {
            return course;
        }

        /**
         * Not Serializable, unlike the course classes, but it cannot be reached from CourseBean,
         * so serializing a course never touches it.
         */
        public static class TagBean {

            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }

        /**
         * Static nested, so a serialized CourseBean carries no reference to the enclosing
         * DataBean. No serialVersionUID is declared, so Java derives one from the class shape, and
         * adding or changing a field makes copies serialized earlier unreadable.
         */
        public static class CourseBean implements Serializable {

            private String id;
            private String name;
            /**
             * An ArrayList of Serializable ChapterBeans, so the whole chapter and lesson tree is
             * written along with the course.
             */
            private ArrayList<ChapterBean> chapter;
            /**
             * Whether the course's chapters are shown; set by the screens.
             */
            private boolean unfold;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public ArrayList<ChapterBean> getChapter() {
                return chapter;
            }

            public boolean isUnfold() {
                return unfold;
            }

            /**
             * Changes the bean in place, so every list or screen holding the same CourseBean sees
             * the new state.
             */
            public void setUnfold(boolean unfold) {
                this.unfold = unfold;
            }

            /**
             * Keeps its own unfold and lastPlayVideo flags. Neither flag is transient, so a
             * serialized chapter keeps the screen state it had when written.
             */
            public static class ChapterBean implements Serializable {

                private String id;
                private String course_id;
                private String course_img;
                private String course_name;
                private String created_at;
                private String name;
                private String parent_id;
                private ArrayList<ListBean> list;
                /**
                 * Starts false on every filled chapter; only setUnfold changes it.
                 */
                private boolean unfold;
                /**
                 * Marks the chapter holding the lesson watched last.
                 */
                private boolean lastPlayVideo;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCourse_id() {
                    return course_id;
                }

                public void setCourse_id(String course_id) {
                    this.course_id = course_id;
                }

                /**
                 * course_img, course_name, created_at and parent_id have setters but no getters
                 * here, so values stored through them can be read back only by reflection or after
                 * serialization.
                 */
                public void setCourse_img(String course_img) {
                    this.course_img = course_img;
                }

                public void setCourse_name(String course_name) {
                    this.course_name = course_name;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }

                /**
                 * Returns the stored list itself, so adding to it or removing from it changes this
                 * chapter.
                 */
                public ArrayList<ListBean> getList() {
                    return list;
                }

                public void setList(ArrayList<ListBean> list) {
                    this.list = list;
                }

                public boolean isUnfold() {
                    return unfold;
                }

                public void setUnfold(boolean unfold) {
                    this.unfold = unfold;
                }

                public boolean isLastPlayVideo() {
                    return lastPlayVideo;
                }

                /**
                 * Nothing here clears the flag on other chapters, so code that sets it on one
                 * chapter has to reset it on the previous chapter to keep a single mark.
                 */
                public void setLastPlayVideo(boolean lastPlayVideo) {
                    this.lastPlayVideo = lastPlayVideo;
                }

                /**
                 * One lesson (a video).
                 */
                public static class ListBean implements Serializable {

                    /**
                     * Ids and parent_id are Strings, so a lesson is matched to its chapter with
                     * equals between parent_id and the chapter's id, not with ==.
                     */
                    private String id;
                    private String course_id;
                    private String course_img;
                    private String course_name;
                    private String created_at;
                    private String name;
                    /**
                     * The id of the lesson's chapter.
                     */
                    private String parent_id;
                    /**
                     * "1" when the lesson can be watched without buying.
                     */
                    private String is_free;
                    private String classroom_id;
                    private String url;
                    /**
                     * Length in seconds.
                     */
                    private String duration;
                    /**
                     * Has a getter but no setter, so it keeps the value it was filled with and
                     * code here cannot change it.
                     */
                    private String sort;
                    /**
                     * Set by the app: the size of the downloaded file, as shown.
                     */
                    private String videoSize;
                    /**
                     * Set by the app: the path of the downloaded file.
                     */
                    private String localVideo;
                    /**
                     * Starts false; setSelect changes it in place, so any list sharing this bean
                     * sees the selection.
                     */
                    private boolean select;
                    private boolean lastPlayVideo;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getCourse_id() {
                        return course_id;
                    }

                    public void setCourse_id(String course_id) {
                        this.course_id = course_id;
                    }

                    public void setCourse_img(String course_img) {
                        this.course_img = course_img;
                    }

                    public void setCourse_name(String course_name) {
                        this.course_name = course_name;
                    }

                    public void setCreated_at(String created_at) {
                        this.created_at = created_at;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getParent_id() {
                        return parent_id;
                    }

                    public void setParent_id(String parent_id) {
                        this.parent_id = parent_id;
                    }

                    /**
                     * May return null when not filled: "1".equals(getIs_free()) stays null-safe,
                     * while getIs_free().equals("1") would throw.
                     */
                    public String getIs_free() {
                        return is_free;
                    }

                    public void setIs_free(String is_free) {
                        this.is_free = is_free;
                    }

                    public String getClassroom_id() {
                        return classroom_id;
                    }

                    public void setClassroom_id(String classroom_id) {
                        this.classroom_id = classroom_id;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    /**
                     * Seconds as text: "125" parses to 125, which is 2 minutes 5 seconds. A null
                     * or non-numeric value makes Integer.parseInt throw.
                     */
                    public String getDuration() {
                        return duration;
                    }

                    public void setDuration(String duration) {
                        this.duration = duration;
                    }

                    public String getSort() {
                        return sort;
                    }

                    public String getVideoSize() {
                        return videoSize;
                    }

                    public void setVideoSize(String videoSize) {
                        this.videoSize = videoSize;
                    }

                    public String getLocalVideo() {
                        return localVideo;
                    }

                    /**
                     * videoSize and localVideo are not transient, so a serialized lesson keeps the
                     * download path and size it had.
                     */
                    public void setLocalVideo(String localVideo) {
                        this.localVideo = localVideo;
                    }

                    public boolean isSelect() {
                        return select;
                    }

                    public void setSelect(boolean select) {
                        this.select = select;
                    }

                    public boolean isLastPlayVideo() {
                        return lastPlayVideo;
                    }

                    /**
                     * Separate from the chapter's lastPlayVideo; setting one does not set the
                     * other.
                     */
                    public void setLastPlayVideo(boolean lastPlayVideo) {
                        this.lastPlayVideo = lastPlayVideo;
                    }
                }
            }
        }
    }
}
