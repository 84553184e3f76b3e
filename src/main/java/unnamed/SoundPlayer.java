/*
 * Wraps one MMAPI Player for a resource under /sound/. Set resourcePath, call play to create,
 * realize and prefetch the player with a loop count and the stored volume, then call start. stop
 * halts playback and frees the player, so play must run again before the next start has an effect.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class SoundPlayer
{
    private Player player = null;
    private int volume = 100;
    private boolean playing = false;
    public String resourcePath = "";
	
	

    public final void play(int typeIndex, int loopCount)
    {
        // typeIndex 0 selects MIDI and 1 selects WAV.
        String mimeTypes[] = {   // 播放音乐的类型
            "audio/midi",    // .mid
            "audio/x-wav"    // .wav
			};

        try
        {
            player = Manager.createPlayer(getClass().getResourceAsStream("/sound/" + resourcePath), mimeTypes[typeIndex]);
            player.realize();
            player.prefetch();
            player.setLoopCount(loopCount);
			
            // Applied once the player is prefetched, using the stored level of 100.
            setVolume(volume);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public final void start()
    {
        // The playing flag makes repeated start calls return without restarting the player.
        if(player == null || playing) return;
        try
        {
            player.start();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        playing = true;
    }

    public final void stop()
    {
        if (player == null || !playing) return;

        try
        {
            player.stop();
            // The player is freed right after stopping, so start returns early on the null player
            // until play creates a new one.
            release();
        }
        catch (MediaException ex)
        {
            ex.printStackTrace();
        }

        playing = false;
    }

    private void release()
    {
        if (player == null) return;
        player.deallocate();
        player.close();
        player = null;
    }

    private void setVolume(int level)
    {
        try
        {
            VolumeControl control = (VolumeControl)player.getControl("VolumeControl");
            control.setLevel(level);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
