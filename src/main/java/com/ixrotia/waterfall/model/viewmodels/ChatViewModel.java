/*
 * Holds the chat state that screens share as LiveData: the full list of conversations, one working
 * conversation, several status flags and a text message. Callers load or edit the working
 * conversation through tempChatData and then write it back into the list with
 * setIndividualChatData. List edits such as append, move-to-front and mark-seen change the current
 * list in place and then set it again so observers fire. getChatSaveData and setChatSaveData move
 * all seven values out to a ChatSaveDataObject and back, and clearChatData returns them to the
 * constructor defaults. LiveData.setValue must run on the main thread, so every mutator here has
 * that requirement.
 */
package com.ixrotia.waterfall.model.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixrotia.waterfall.model.chat.ChatData;
import com.ixrotia.waterfall.utils.ChatSaveDataObject;

import java.util.ArrayList;

public class ChatViewModel extends ViewModel {
    private MutableLiveData<ArrayList<ChatData>> allChatData;
    private MutableLiveData<ChatData> tempChatData;
    private MutableLiveData<Boolean> goodData, newChatsUserPage, newChatsConversationPage, chatCheckOK;
    private MutableLiveData<String> emergencyMessage;

    /**
     * Starts with an empty list, a blank ChatData, chatCheckOK true, the other flags false and an
     * empty message; clearChatData restores exactly these values.
     */
    public ChatViewModel() {
        allChatData = new MutableLiveData<>(new ArrayList<>());
        tempChatData = new MutableLiveData<>(new ChatData());
        goodData = new MutableLiveData<>(false);
        newChatsUserPage = new MutableLiveData<>(false);
        newChatsConversationPage = new MutableLiveData<>(false);
        chatCheckOK = new MutableLiveData<>(true);
        emergencyMessage = new MutableLiveData<>("");
    }

    public String getEmergencyMessage() {
        return emergencyMessage.getValue();
    }

    public void setEmergencyMessage(String message) {
        emergencyMessage.setValue(message);
    }

    public Boolean getChatCheckOK() {
        return chatCheckOK.getValue();
    }

    public void setChatCheckOK(Boolean checkOk) {
        chatCheckOK.setValue(checkOk);
    }

    public Boolean getNewChatsUserPage() {
        return newChatsUserPage.getValue();
    }

    public void setNewChatsUserPage(Boolean newChatsOnUserPage) {
        newChatsUserPage.setValue(newChatsOnUserPage);
    }

    /**
     * Returns the LiveData itself so a screen can observe changes, while getNewChatsUserPage
     * returns only the current value.
     */
    public MutableLiveData<Boolean> getMChatsUserPage() {
        return newChatsUserPage;
    }

    public Boolean getNewChatsConversationPage() {
        return newChatsConversationPage.getValue();
    }

    public void setNewChatsConversationPage(Boolean newChatsOnUserPage) {
        newChatsConversationPage.setValue(newChatsOnUserPage);
    }

    public MutableLiveData<Boolean> getMChatsConversationPage() {
        return newChatsConversationPage;
    }


    public ArrayList<ChatData> getAllChatData() {
        return allChatData.getValue();
    }

    public void setAllChatData(ArrayList<ChatData> chatData) {
        allChatData.setValue(chatData);
    }

    public ChatData getTempChatData() {
        return tempChatData.getValue();
    }

    public void setTempChatData(ChatData chatData) {
        tempChatData.setValue(chatData);
    }

    /**
     * Reads the current list, appends to it and sets the same instance back, because editing the
     * list alone does not notify observers and setValue does.
     */
    public void addChatData(ChatData chatData) {
        ArrayList<ChatData> tempChatData = this.allChatData.getValue();
        tempChatData.add(chatData);
        this.allChatData.setValue(tempChatData);
    }

    public void addFrontChatData(ChatData chatData) {
        ArrayList<ChatData> tempChatData = this.allChatData.getValue();
        tempChatData.add(0, chatData);
        this.allChatData.setValue(tempChatData);
    }

    /**
     * Moves an entry to the front: remove drops the first element equal to chatData by equals,
     * then it is inserted at index 0. If no element is equal, the list just grows by one at the
     * front.
     */
    public void updateChatData(ChatData chatData) {
        ArrayList<ChatData> tempChatData = this.allChatData.getValue();
        tempChatData.remove(chatData);
        tempChatData.add(0, chatData);
        this.allChatData.setValue(tempChatData);
    }

    /**
     * Picks the entry whose list index equals userId. For example, userId 2 with a three-entry
     * list selects the third entry, while a negative value or one at or past the size leaves
     * tempChatData unchanged.
     */
    public void updateTempChatData(int userId) {
        ArrayList<ChatData> tChatData = this.allChatData.getValue();
        for (int i = 0; i < tChatData.size(); i++) {
            if (i == userId) {
                tempChatData.setValue(tChatData.get(i));
                break;
            }
        }
    }

    public void setGoodData(Boolean data) {
        goodData.setValue(data);
    }

    public Boolean getGoodData() {
        return goodData.getValue();
    }

    public void clearChatData() {
        allChatData.setValue(new ArrayList<>());
        tempChatData.setValue(new ChatData());
        goodData.setValue(false);
        newChatsUserPage.setValue(false);
        newChatsConversationPage.setValue(false);
        chatCheckOK.setValue(true);
        emergencyMessage.setValue("");
    }

    /**
     * Packs the current value of all seven LiveData fields into a new ChatSaveDataObject;
     * setChatSaveData reads them back field by field.
     */
    public ChatSaveDataObject getChatSaveData() {
        ChatSaveDataObject chatSaveDataObject = new ChatSaveDataObject();
        chatSaveDataObject.setAllChatData(allChatData.getValue());
        chatSaveDataObject.setTempChatData(tempChatData.getValue());
        chatSaveDataObject.setGoodData(goodData.getValue());
        chatSaveDataObject.setNewChatsUserPage(newChatsUserPage.getValue());
        chatSaveDataObject.setNewChatsConversationPage(newChatsConversationPage.getValue());
        chatSaveDataObject.setChatCheckOK(chatCheckOK.getValue());
        chatSaveDataObject.setEmergencyMessage(emergencyMessage.getValue());
        return chatSaveDataObject;
    }


    public void setChatSaveData(ChatSaveDataObject chatSaveDataObject) {
        allChatData.setValue(chatSaveDataObject.getAllChatData());
        tempChatData.setValue(chatSaveDataObject.getTempChatData());
        goodData.setValue(chatSaveDataObject.getGoodData());
        newChatsUserPage.setValue(chatSaveDataObject.getNewChatsUserPage());
        newChatsConversationPage.setValue(chatSaveDataObject.getNewChatsConversationPage());
        chatCheckOK.setValue(chatSaveDataObject.getChatCheckOK());
        emergencyMessage.setValue(chatSaveDataObject.getEmergencyMessage());
    }


    /**
     * Resets only the working conversation, leaving the list and all flags as they are.
     */
    public void clearTempChatData() {
        this.tempChatData.setValue(new ChatData());
    }

    /**
     * Writes the working conversation back into the list. With a non-empty list it replaces the
     * first entry whose user ID matches, and if none matches nothing changes. With an empty list
     * it appends the conversation as the only entry.
     */
    public void setIndividualChatData() {
        ArrayList<ChatData> tempChatDataArray = this.allChatData.getValue();
        ChatData tempChatData = this.tempChatData.getValue();
        //if temp chat array has size
        if (tempChatDataArray.size() > 0) {
            //iterate over array and find the correct chat
            for (int i = 0; i < tempChatDataArray.size(); i++) {
                if (tempChatDataArray.get(i).getUserID() == tempChatData.getUserID()) {
                    //sets the value to the index position of the received export chat data
                    tempChatDataArray.set(i, tempChatData);
                    //sets all chat data to the array
                    this.allChatData.setValue(tempChatDataArray);
                    break;
                }
            }
        } else {
            //adds TempChatData to the allChatData list of objects
            tempChatDataArray.add(tempChatData);
            //sets the data
            this.allChatData.setValue(tempChatDataArray);
        }
    }

    /**
     * Clears the new-data flag on the first list entry whose user ID matches the working
     * conversation; the entry is changed in place and the list is set again so observers see it.
     */
    public void setChatSeen() {
        ArrayList<ChatData> tempChatDataArray = this.allChatData.getValue();
        int i;
        int position = tempChatData.getValue().getUserID();
        for (i = 0; i < tempChatDataArray.size(); i++) {
            if (tempChatDataArray.get(i).getUserID() == position) {
                tempChatDataArray.get(i).setNewData(false);
                this.allChatData.setValue(tempChatDataArray);
                break;
            }
        }

    }

    /**
     * Undoes the last message by removing the final element from five lists that run in parallel
     * by index, so they must stay equal in length. It needs at least one message, since an empty
     * user-chat list gives index -1.
     */
    public void stepBackChatData() {
        ChatData chatData = this.tempChatData.getValue();
        int lastIndex = chatData.getUserChats().size()-1;
        chatData.getUserChats().remove(lastIndex);
        chatData.getMessageSentOrReceived().remove(lastIndex);
        chatData.getTimeStamps().remove(lastIndex);
        chatData.getMessageReceivers().remove(lastIndex);
        chatData.getMessageSenders().remove(lastIndex);
        tempChatData.setValue(chatData);
    }
}
