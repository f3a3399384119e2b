/*
 * Builds one shared list of conversation extensions, which are the add-on actions a chat screen
 * can offer, and picks the subset that fits a given conversation. The first call to getInstance
 * creates the object, whose constructor runs init to instantiate each built-in extension through
 * its no-argument constructor in a fixed order. getConversationExts then checks every registered
 * extension's own filter, plus rules keyed to the conversation's line and each extension's
 * position in the list.
 */
package cn.brimetec.chat.kit.conversation.ext.core;

import cn.brimetec.chat.kit.conversation.ext.AdventureExt;
import cn.brimetec.chat.kit.conversation.ext.GiftExt;
import cn.brimetec.chat.kit.conversation.ext.ImageExt;
import cn.brimetec.chat.kit.conversation.ext.OftenExt;
import cn.brimetec.chat.kit.conversation.ext.SifterExt;
import cn.brimetec.chat.kit.conversation.ext.TrueWordsExt;
import cn.brimetec.chat.kit.conversation.ext.VoipExt;
import cn.wildfirechat.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationExtManager {

    private static ConversationExtManager instance;
    /**
     * List order matters: getConversationExts picks extensions by their index in this list.
     */
    private List<ConversationExt> conversationExts = new ArrayList<>();


    private ConversationExtManager() {
        init();
    }

    /**
     * Synchronized, so concurrent first calls cannot build two instances.
     */
    public static synchronized ConversationExtManager getInstance() {
        if (instance == null) {
            instance = new ConversationExtManager();
        }
        return instance;
    }

    /**
     * Order here sets the indices: 0 ImageExt, 1 VoipExt, 2 GiftExt, 3 OftenExt, 4 TrueWordsExt, 5
     * AdventureExt, 6 SifterExt.
     */
    private void init() {
        registerExt(ImageExt.class);
        registerExt(VoipExt.class);
        registerExt(GiftExt.class);
        registerExt(OftenExt.class);
        registerExt(TrueWordsExt.class);
        registerExt(AdventureExt.class);
        registerExt(SifterExt.class);
    }

    /**
     * If construction throws, the stack trace is printed and nothing is added, so every later
     * extension moves down one index.
     */
    public void registerExt(Class<? extends ConversationExt> cls) {
        try {
            ConversationExt ext = cls.getConstructor().newInstance();
            conversationExts.add(ext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregisterExt(Class<? extends ConversationExt> cls) {
    }

    /**
     * An extension whose filter returns true is left out; any line other than 0, 2 or 3 yields an
     * empty list.
     */
    public List<ConversationExt> getConversationExts(Conversation conversation) {
        List<ConversationExt> extList = new ArrayList<>();
        // which exts are offered depends on the conversation line and the registration index from init()
        for (int i = 0; i < conversationExts.size(); i++) {
            if (!conversationExts.get(i).filter(conversation)) {
                if (conversation.line == 0) {
                    extList.add(conversationExts.get(i));
                } else if (conversation.line == 2) {
                    if (i > 2) {
                        extList.add(conversationExts.get(i));
                    }
                } else if (conversation.line == 3) {
                    if (i != 1) {
                        extList.add(conversationExts.get(i));
                    }
                }
            }
        }
        return extList;
    }


}
