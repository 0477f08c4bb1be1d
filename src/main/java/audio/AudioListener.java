/*
 * Holds one nested callback interface that receives an audio session id as an int.
 */
package audio;
public interface AudioListener {
    interface Dispatcher {
        void onAudioSessionId(int audioSessionId);
    }
}
