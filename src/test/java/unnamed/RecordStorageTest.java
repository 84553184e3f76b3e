/*
 * Checks RecordStorage against the device record store "mj001". A first loadData on an emptied
 * store writes four records, and the first of them holds three slots of placeholder UTF-string
 * triples. A second loadData reads that table instead of appending to it. The test then shows that
 * slot data written with writeRecord reads back, and that the GameConfig.records table is reloaded
 * from the store.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

public class RecordStorageTest {
    @BeforeClass
    public static void host() {
        Host.start();
        // GameConfig's static block runs the game's own first loadData; the test starts after it.
        GameConfig.records.getClass();
    }

    @Test
    public void firstLoadWritesDefaultTableThenSlotsRoundTrip() throws Exception {
        // Deleting every store makes the next loadData take the first-start path.
        org.microemu.MIDletBridge.getRecordStoreManager().deleteStores();
        RecordStorage.loadData();
        RecordStore rs = RecordStore.openRecordStore("mj001", false);
        assertEquals(4, rs.getNumRecords());
        // The table is three readUTF triples in slot order: name, date, time.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
        rs.closeRecordStore();
        for (int i = 0; i < 3; i++) {
            assertEquals("无记录", in.readUTF());
            assertEquals("-/-/-", in.readUTF());
            assertEquals("-:-:-", in.readUTF());
        }

        // A second start reads the table instead of appending four more records.
        RecordStorage.loadData();
        rs = RecordStore.openRecordStore("mj001", false);
        assertEquals(4, rs.getNumRecords());
        rs.closeRecordStore();

        // The table entry is set before writeRecord, so the write is expected to store it along
        // with the slot bytes.
        GameConfig.records[1] = new String[] {"张三", "2026/12/12", "12:00:00"};
        byte[] data = {7, 8, 9};
        RecordStorage.writeRecord(1, data);
        // Bytes written for slot 1 come back through readRecord(3).
        assertArrayEquals(data, RecordStorage.readRecord(3));

        // Blanking the entry in memory means the "张三" read back after loadData must come from the
        // store.
        GameConfig.records[1] = new String[] {"", "", ""};
        RecordStorage.loadData();
        assertEquals("张三", GameConfig.records[1][0]);
        assertEquals("12:00:00", GameConfig.records[1][2]);
        // Slot 0 was never written, so it keeps its placeholder.
        assertEquals("无记录", GameConfig.records[0][0]);
    }
}
