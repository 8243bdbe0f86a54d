/*
 * Plain Serializable holder that bundles a chat list, one current chat, several status flags and
 * an emergency text so they can travel as one object. Every field is set and read only through its
 * own getter and setter, with no checks or defaults.
 */
package com.ixrotia.waterfall.utils;

import com.ixrotia.waterfall.model.chat.ChatData;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatSaveDataObject implements Serializable {
    private ArrayList<ChatData> allChatData;
    private ChatData tempChatData;
    /**
     * The flags are boxed Booleans, so each stays null until its setter runs, and unboxing an
     * unset flag throws a NullPointerException.
     */
    private Boolean goodData;
    private Boolean newChatsUserPage;
    private Boolean newChatsConversationPage;
    private Boolean chatCheckOK;
    private String emergencyMessage;

    public String getEmergencyMessage() {
        return emergencyMessage;
    }

    public void setEmergencyMessage(String emergencyMessage) {
        this.emergencyMessage = emergencyMessage;
    }

    public ArrayList<ChatData> getAllChatData() {
        // Returns the stored list itself, so changes a caller makes to it show in this object.
        return allChatData;
    }

    public ChatData getTempChatData() {
        return tempChatData;
    }

    public Boolean getGoodData() {
        return goodData;
    }

    public Boolean getNewChatsUserPage() {
        return newChatsUserPage;
    }

    public Boolean getNewChatsConversationPage() {
        return newChatsConversationPage;
    }

    public Boolean getChatCheckOK() { return chatCheckOK; }

    public void setAllChatData(ArrayList<ChatData> allChatData) { this.allChatData = allChatData; }

    public void setTempChatData(ChatData tempChatData) { this.tempChatData = tempChatData; }

    public void setGoodData(Boolean goodData) { this.goodData = goodData; }

    public void setNewChatsUserPage(Boolean newChatsUserPage) { this.newChatsUserPage = newChatsUserPage; }

    public void setNewChatsConversationPage(Boolean newChatsConversationPage) { this.newChatsConversationPage = newChatsConversationPage; }

    public void setChatCheckOK(Boolean chatCheckOK) { this.chatCheckOK = chatCheckOK; }
}
