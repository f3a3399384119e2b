/*
 * Holds a published story's fields; json() renders all of them except presetId.
 */
package standin;

import com.google.gson.JsonObject;

/** A role-play story ("drama") a user published. */
public final class Story {
    public final long id;
    public final long userId;
    public String title = "";
    public String desc = "";
    public String mainTask = "";
    public String tag = "";
    public int price;
    public long presetId;               // the preset it was published from (GetStoryList), 0 if written

    public Story(long id, long userId) {
        this.id = id;
        this.userId = userId;
    }

    public JsonObject json() {
        JsonObject story = new JsonObject();
        story.addProperty("id", id);
        story.addProperty("user_id", userId);
        story.addProperty("title", title);
        story.addProperty("desc", desc);
        story.addProperty("main_task", mainTask);
        story.addProperty("tag", tag);
        story.addProperty("price", price);
        return story;
    }
}
