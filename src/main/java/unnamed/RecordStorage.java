/*
 * Persists the GameConfig.records table in a record store and keeps three per-slot byte records.
 * Record 1 holds the nine UTF strings; records 2 to 4 are the slots that writeRecord fills at
 * index + 2. Every method opens the store, works on it, and closes it before returning, sharing
 * only the static recordStore reference. loadData creates the store with placeholder records when
 * reading fails, which makes records 1 to 4 exist for later calls.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

//==============================================================================
// Record Storage Manager - 游戏记录持久化存储
//==============================================================================
public final class RecordStorage {
    // 存储名称
    private static String storeName = "mj001";
    
    // 记录存储对象
    private static RecordStore recordStore = null;
    
    // 加载数据,存储不存在时创建并写入默认记录
    public static void loadData() {
        DataOutputStream dataStream = null;
        DataInputStream inputStream = null;
        byte[] recordData = null;
        
        // Cleared so the catch and finally blocks only see a store opened by this call.
        recordStore = null;
        try {
            // 尝试打开已存在的存储
            recordStore = RecordStore.openRecordStore(storeName, false);
            
            // 读取记录数据
            recordData = recordStore.getRecord(1);
            // Any failure here, such as a missing store, a missing record or short data, falls
            // into the catch and rebuilds the defaults.
            inputStream = new DataInputStream(new ByteArrayInputStream(recordData));
            
            // 加载记录
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    GameConfig.records[i][j] = inputStream.readUTF();
                }
            }
        } catch (Exception e) {
            try {
                // 存储已打开却读不出记录时先关闭，再重新打开
                if (recordStore != null) recordStore.closeRecordStore();
                // 创建新的存储
                recordStore = RecordStore.openRecordStore(storeName, true);
                
                // 初始化默认记录
                GameConfig.records[0][0] = "无记录";
                // Each of the three rows gets the same placeholder text.
                GameConfig.records[0][1] = "-/-/-";
                GameConfig.records[0][2] = "-:-:-";
                
                GameConfig.records[1][0] = "无记录";
                GameConfig.records[1][1] = "-/-/-";
                GameConfig.records[1][2] = "-:-:-";
                
                GameConfig.records[2][0] = "无记录";
                GameConfig.records[2][1] = "-/-/-";
                GameConfig.records[2][2] = "-:-:-";
                
                // 创建记录数据
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The strings go to baos, so recordData below holds the whole table.
                dataStream = new DataOutputStream(baos);
                
                // 写入记录数据
                for (int i = 0; i < 3; i++) {
                    for (int j = 0; j < 3; j++) {
                        dataStream.writeUTF(GameConfig.records[i][j]);
                    }
                }
                
                // The table holds nine UTF strings, written in the same row-by-row order that the
                // read loop above expects.
                recordData = baos.toByteArray();
                
                // 写入初始数据
                recordStore.addRecord(recordData, 0, recordData.length);
                // In a new store, record ids count up from 1, so the table becomes record 1 and
                // these one-byte placeholders become records 2 to 4, ready for setRecord in
                // writeRecord.
                for (int i = 0; i < 3; i++) {
                    recordStore.addRecord(new byte[1], 0, 1);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // The finally block still closes any open stream and the store.
                return;
            }
        } finally {
            try {
                // 关闭流和存储
                if (dataStream != null) dataStream.close();
                if (inputStream != null) inputStream.close();
                if (recordStore != null) recordStore.closeRecordStore();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    // 读取指定索引的记录
    public static byte[] readRecord(int index) {
        // index is the raw record id: 1 is the table and 2 to 4 are the slots. Returns null on any
        // failure.
        try {
            recordStore = RecordStore.openRecordStore(storeName, false);
            return recordStore.getRecord(index);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (recordStore != null) recordStore.closeRecordStore();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }
    
    // 写入记录
    public static void writeRecord(int index, byte[] data) {
        // Rewrites the whole table to record 1, then stores data at index + 2, so index must be 0
        // to 2. Example: index 0 writes record 2.
        ByteArrayOutputStream byteStream = null;
        DataOutputStream dataStream = null;
        
        try {
            // 打开存储
            recordStore = RecordStore.openRecordStore(storeName, false);
            
            // 创建字节流
            byteStream = new ByteArrayOutputStream();
            dataStream = new DataOutputStream(byteStream);
            
            // 写入记录数据
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    dataStream.writeUTF(GameConfig.records[i][j]);
                }
            }
            
            byte[] recordData = byteStream.toByteArray();
            
            // 更新记录
            recordStore.setRecord(1, recordData, 0, recordData.length);
            recordStore.setRecord(index + 2, data, 0, data.length);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (dataStream != null) dataStream.close();
                if (recordStore != null) recordStore.closeRecordStore();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
