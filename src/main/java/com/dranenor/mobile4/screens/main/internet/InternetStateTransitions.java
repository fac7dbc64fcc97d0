/*
 * Builds screen states for the internet view: every method duplicates the VLState it receives,
 * sets a few visibility or load-state fields on the copy and returns the copy, and none of them
 * calls a setter on the argument. Any field a method does not name keeps the value it had in the
 * input, so the result depends on the state passed in as well as on the method chosen. The class
 * holds no fields, so one instance can serve any caller, and calls can be chained, each taking the
 * previous result. Many methods come in families that step one element through Gone,
 * TransitionToVisible, Visible and TransitionToGone, or a load state through Loading,
 * TransitionToLoaded, Loaded and TransitionToLoading.
 */
package com.dranenor.mobile4.screens.main.internet;

import com.dranenor.mobile4.screens.ViewVisibility;
import com.dranenor.mobile4.screens.main.RSContextualIndicator;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer.VLState;
import com.dranenor.mobile4.screens.main.internet.renderer.LoadableRenderer;
import com.dranenor.networkstatus.main.NetworkStatusUiState;

public class InternetStateTransitions {
    /**
     * Provider load-state family: loadingState, transitionToLoadedState, transitionToLoadingState
     * and loadedState each set only the provider state and change no visibility.
     */
    public VLState loadingState(VLState state) {
        VLState copy = state.duplicate();
        copy.setProviderState(LoadableRenderer.LoadState.Loading);
        return copy;
    }

    public VLState transitionToLoadedState(VLState state) {
        VLState copy = state.duplicate();
        copy.setProviderState(LoadableRenderer.LoadState.TransitionToLoaded);
        return copy;
    }

    public VLState transitionToLoadingState(VLState state) {
        VLState copy = state.duplicate();
        copy.setProviderState(LoadableRenderer.LoadState.TransitionToLoading);
        return copy;
    }

    public VLState loadedState(VLState state) {
        VLState copy = state.duplicate();
        copy.setProviderState(LoadableRenderer.LoadState.Loaded);
        return copy;
    }

    /**
     * Differs from visibleLayout only in the result id, which is TransitionToVisible here instead
     * of Visible. Personal bests, NPS survey, error suite and contextual indicators keep their
     * input values.
     */
    public VLState transitionToVisibleLayout(VLState state) {

        VLState copy = state.duplicate();

        copy.setGoButtonState(ViewVisibility.Gone);
        copy.setConnectingButtonState(ViewVisibility.Gone);
        copy.setPingValueState(ViewVisibility.Visible);
        copy.setDownloadState(ViewVisibility.Visible);
        copy.setUploadState(ViewVisibility.Visible);
        copy.setSuiteCompletedState(ViewVisibility.Visible);
        copy.setResultIdState(ViewVisibility.TransitionToVisible);
        copy.setNetworkStatusTextState(ViewVisibility.Gone);
        copy.setHostProviderAssemblyState(ViewVisibility.Visible);
        copy.setCurtainState(ViewVisibility.Visible);

        return copy;
    }

    /**
     * Shows the full result set: ping, download, upload, suite completed and result id all Visible
     * under a Visible curtain, with the go and connecting buttons and the network status text
     * Gone.
     */
    public VLState visibleLayout(VLState state) {

        VLState copy = state.duplicate();

        copy.setGoButtonState(ViewVisibility.Gone);
        copy.setConnectingButtonState(ViewVisibility.Gone);
        copy.setPingValueState(ViewVisibility.Visible);
        copy.setDownloadState(ViewVisibility.Visible);
        copy.setUploadState(ViewVisibility.Visible);
        copy.setSuiteCompletedState(ViewVisibility.Visible);
        copy.setResultIdState(ViewVisibility.Visible);
        copy.setNetworkStatusTextState(ViewVisibility.Gone);
        copy.setHostProviderAssemblyState(ViewVisibility.Visible);
        copy.setCurtainState(ViewVisibility.Visible);

        return copy;
    }

    /**
     * Server load-state family: the same four steps as the provider methods, written through
     * setServerState, with the provider state left untouched.
     */
    public VLState loadingRender(VLState state) {
        VLState copy = state.duplicate();
        copy.setServerState(LoadableRenderer.LoadState.Loading);
        return copy;
    }

    public VLState transitionToLoadingRender(VLState state) {
        VLState copy = state.duplicate();
        copy.setServerState(LoadableRenderer.LoadState.TransitionToLoading);
        return copy;
    }

    public VLState transitionToLoadedRender(VLState state) {
        VLState copy = state.duplicate();
        copy.setServerState(LoadableRenderer.LoadState.TransitionToLoaded);
        return copy;
    }

    public VLState loadedRender(VLState state) {
        VLState copy = state.duplicate();
        copy.setServerState(LoadableRenderer.LoadState.Loaded);
        return copy;
    }

    /**
     * The only method here that passes data along with the contextual indicators; visibleAltLayout
     * calls the one-argument setter instead.
     */
    public VLState visibleWithFilter(VLState state, RSContextualIndicator data) {
        VLState copy = state.duplicate();
        copy.setContextualIndicatorsState(ViewVisibility.Visible, data);
        return copy;
    }

    /**
     * Suite completed is animating in while result id is forced Gone. This places it between
     * resetZone, which leaves both alone, and transitionToVisibleLayout, which has suite completed
     * Visible and result id animating in.
     */
    public VLState transitionToVisibleHeader(VLState state) {
        VLState copy = state.duplicate();
        copy.setGoButtonState(ViewVisibility.Gone);
        copy.setConnectingButtonState(ViewVisibility.Gone);
        copy.setPingValueState(ViewVisibility.Visible);
        copy.setDownloadState(ViewVisibility.Visible);
        copy.setUploadState(ViewVisibility.Visible);
        copy.setSuiteCompletedState(ViewVisibility.TransitionToVisible);
        copy.setResultIdState(ViewVisibility.Gone);
        copy.setNetworkStatusTextState(ViewVisibility.Gone);
        copy.setHostProviderAssemblyState(ViewVisibility.Visible);
        copy.setCurtainState(ViewVisibility.Visible);
        return copy;
    }

    /**
     * Like visibleLayout, but it leaves the result id as it was and also makes the contextual
     * indicators Visible.
     */
    public VLState visibleAltLayout(VLState state) {
        VLState copy = state.duplicate();
        copy.setGoButtonState(ViewVisibility.Gone);
        copy.setConnectingButtonState(ViewVisibility.Gone);
        copy.setPingValueState(ViewVisibility.Visible);
        copy.setDownloadState(ViewVisibility.Visible);
        copy.setUploadState(ViewVisibility.Visible);
        copy.setSuiteCompletedState(ViewVisibility.Visible);
        copy.setNetworkStatusTextState(ViewVisibility.Gone);
        copy.setHostProviderAssemblyState(ViewVisibility.Visible);
        copy.setContextualIndicatorsState(ViewVisibility.Visible);
        copy.setCurtainState(ViewVisibility.Visible);
        return copy;
    }

    /**
     * Fades every listed element out and clears the server load state to None; the provider state
     * and error suite keep their input values. The cancel-suite transition value is 11 here, while
     * showPrimaryNone passes 10; these are the only two methods in the class that set it.
     */
    public VLState noneHidingLayout(VLState state) {
        VLState copy = state.duplicate();
        copy.setServerState(LoadableRenderer.LoadState.None);
        copy.setGoButtonState(ViewVisibility.TransitionToGone);
        copy.setConnectingButtonState(ViewVisibility.TransitionToGone);
        copy.setPingValueState(ViewVisibility.TransitionToGone);
        copy.setDownloadState(ViewVisibility.TransitionToGone);
        copy.setUploadState(ViewVisibility.TransitionToGone);
        copy.setDownloadPersonalBestState(ViewVisibility.TransitionToGone);
        copy.setUploadPersonalBestState(ViewVisibility.TransitionToGone);
        copy.setSuiteCompletedState(ViewVisibility.TransitionToGone);
        copy.setResultIdState(ViewVisibility.TransitionToGone);
        copy.setNetworkStatusTextState(ViewVisibility.TransitionToGone);
        copy.setCancelSuiteTransitionState(11);
        copy.setNPSSurveyState(ViewVisibility.TransitionToGone);
        copy.setHostProviderAssemblyState(ViewVisibility.TransitionToGone);
        copy.setContextualIndicatorsState(ViewVisibility.TransitionToGone);
        copy.setCurtainState(ViewVisibility.TransitionToGone);
        return copy;
    }

    /**
     * Compared with noneHidingLayout, it keeps the server state, sends the result id straight to
     * Gone rather than fading it, starts the error suite fading in, and sets no cancel-suite
     * value.
     */
    public VLState transitionToGoneLayout(VLState state) {
        VLState copy = state.duplicate();
        copy.setGoButtonState(ViewVisibility.TransitionToGone);
        copy.setConnectingButtonState(ViewVisibility.TransitionToGone);
        copy.setPingValueState(ViewVisibility.TransitionToGone);
        copy.setDownloadState(ViewVisibility.TransitionToGone);
        copy.setUploadState(ViewVisibility.TransitionToGone);
        copy.setDownloadPersonalBestState(ViewVisibility.TransitionToGone);
        copy.setUploadPersonalBestState(ViewVisibility.TransitionToGone);
        copy.setSuiteCompletedState(ViewVisibility.TransitionToGone);
        copy.setResultIdState(ViewVisibility.Gone);
        copy.setErrorSuiteState(ViewVisibility.TransitionToVisible);
        copy.setNetworkStatusTextState(ViewVisibility.TransitionToGone);
        copy.setNPSSurveyState(ViewVisibility.TransitionToGone);
        copy.setHostProviderAssemblyState(ViewVisibility.TransitionToGone);
        copy.setContextualIndicatorsState(ViewVisibility.TransitionToGone);
        copy.setCurtainState(ViewVisibility.TransitionToGone);
        return copy;
    }

    /**
     * Fades results, personal bests, NPS survey, host provider and contextual indicators out while
     * the connecting button fades in. The curtain is set Visible rather than animated, and the go
     * button, network status text and error suite keep their input values.
     */
    public VLState transitionFromGoneLayout(VLState state) {
        VLState copy = state.duplicate();
        copy.setConnectingButtonState(ViewVisibility.TransitionToVisible);
        copy.setSuiteCompletedState(ViewVisibility.TransitionToGone);
        copy.setDownloadState(ViewVisibility.TransitionToGone);
        copy.setUploadState(ViewVisibility.TransitionToGone);
        copy.setPingValueState(ViewVisibility.TransitionToGone);
        copy.setResultIdState(ViewVisibility.TransitionToGone);
        copy.setNPSSurveyState(ViewVisibility.TransitionToGone);
        copy.setDownloadPersonalBestState(ViewVisibility.TransitionToGone);
        copy.setUploadPersonalBestState(ViewVisibility.TransitionToGone);
        copy.setHostProviderAssemblyState(ViewVisibility.TransitionToGone);
        copy.setContextualIndicatorsState(ViewVisibility.TransitionToGone);
        copy.setCurtainState(ViewVisibility.Visible);
        return copy;
    }

    /**
     * Single-field setters: applyGroupVisibility writes the curtain, applyPingVisibility the
     * connections state and applyMediaVisibility the host display information, each using the
     * caller's visibility as given.
     */
    public VLState applyGroupVisibility(VLState state, ViewVisibility visibility) {
        VLState copy = state.duplicate();
        copy.setCurtainState(visibility);
        return copy;
    }

    public VLState applyPingVisibility(VLState state, ViewVisibility visibility) {
        VLState copy = state.duplicate();
        copy.setConnectionsState(visibility);
        return copy;
    }

    public VLState applyMediaVisibility(VLState state, ViewVisibility visibility) {
        VLState copy = state.duplicate();
        copy.setHostDisplayInformationState(visibility);
        return copy;
    }

    /**
     * applyFlag and applyPendingFlag each copy one boolean straight into the state: rendering lab
     * mode here, and rendering single connections mode in applyPendingFlag.
     */
    public VLState applyFlag(VLState state, boolean networkActive) {
        VLState copy = state.duplicate();
        copy.setRenderingLabMode(networkActive);
        return copy;
    }

    /**
     * Upload personal best family: headerGone, headerTransitionToGone, headerTransitionToVisible
     * and headerVisible set only that field, each to the visibility its name ends with.
     */
    public VLState headerGone(VLState state) {
        VLState copy = state.duplicate();
        copy.setUploadPersonalBestState(ViewVisibility.Gone);
        return copy;
    }

    public VLState headerTransitionToGone(VLState state) {
        VLState copy = state.duplicate();
        copy.setUploadPersonalBestState(ViewVisibility.TransitionToGone);
        return copy;
    }

    public VLState headerTransitionToVisible(VLState state) {
        VLState copy = state.duplicate();
        copy.setUploadPersonalBestState(ViewVisibility.TransitionToVisible);
        return copy;
    }

    public VLState headerVisible(VLState state) {
        VLState copy = state.duplicate();
        copy.setUploadPersonalBestState(ViewVisibility.Visible);
        return copy;
    }

    /**
     * Upload is animating in, with ping and download already Visible and suite completed and
     * result id Gone.
     */
    public VLState transitionToVisibleZone(VLState state) {
        VLState copy = state.duplicate();
        copy.setGoButtonState(ViewVisibility.Gone);
        copy.setConnectingButtonState(ViewVisibility.Gone);
        copy.setPingValueState(ViewVisibility.Visible);
        copy.setDownloadState(ViewVisibility.Visible);
        copy.setUploadState(ViewVisibility.TransitionToVisible);
        copy.setSuiteCompletedState(ViewVisibility.Gone);
        copy.setResultIdState(ViewVisibility.Gone);
        copy.setNetworkStatusTextState(ViewVisibility.Gone);
        copy.setHostProviderAssemblyState(ViewVisibility.Visible);
        copy.setCurtainState(ViewVisibility.Visible);

        return copy;
    }

    /**
     * Ends the upload step with ping, download and upload Visible. Suite completed, result id and
     * contextual indicators keep their input values, so if they are Visible in the input they stay
     * Visible.
     */
    public VLState resetZone(VLState state) {
        VLState copy = state.duplicate();
        copy.setGoButtonState(ViewVisibility.Gone);
        copy.setConnectingButtonState(ViewVisibility.Gone);
        copy.setPingValueState(ViewVisibility.Visible);
        copy.setDownloadState(ViewVisibility.Visible);
        copy.setUploadState(ViewVisibility.Visible);
        copy.setNetworkStatusTextState(ViewVisibility.Gone);
        copy.setHostProviderAssemblyState(ViewVisibility.Visible);
        copy.setCurtainState(ViewVisibility.Visible);
        return copy;
    }

    /**
     * Hands over from the go button to the connecting button: the go button fades out, the
     * connecting button and curtain fade in, and every result element and the contextual
     * indicators drop to Gone at once. Personal bests, NPS survey and error suite are untouched.
     */
    public VLState completeTransition(VLState state) {
        VLState copy = state.duplicate();
        copy.setGoButtonState(ViewVisibility.TransitionToGone);
        copy.setConnectingButtonState(ViewVisibility.TransitionToVisible);
        copy.setPingValueState(ViewVisibility.Gone);
        copy.setDownloadState(ViewVisibility.Gone);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setSuiteCompletedState(ViewVisibility.Gone);
        copy.setResultIdState(ViewVisibility.Gone);
        copy.setNetworkStatusTextState(ViewVisibility.TransitionToGone);
        copy.setHostProviderAssemblyState(ViewVisibility.Gone);
        copy.setContextualIndicatorsState(ViewVisibility.Gone);
        copy.setCurtainState(ViewVisibility.TransitionToVisible);
        return copy;
    }

    /**
     * End point of completeTransition: the connecting button and curtain are Visible, and
     * everything else it names is Gone. Server state, personal bests and NPS survey keep their
     * input values.
     */
    public VLState showCompact(VLState state) {
        VLState copy = state.duplicate();
        copy.setGoButtonState(ViewVisibility.Gone);
        copy.setConnectingButtonState(ViewVisibility.Visible);
        copy.setPingValueState(ViewVisibility.Gone);
        copy.setDownloadState(ViewVisibility.Gone);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setSuiteCompletedState(ViewVisibility.Gone);
        copy.setResultIdState(ViewVisibility.Gone);
        copy.setNetworkStatusTextState(ViewVisibility.Gone);
        copy.setHostProviderAssemblyState(ViewVisibility.Gone);
        copy.setContextualIndicatorsState(ViewVisibility.Gone);
        copy.setCurtainState(ViewVisibility.Visible);
        return copy;
    }

    public VLState applyPendingFlag(VLState state, boolean flag) {
        VLState copy = state.duplicate();
        copy.setRenderingSingleConnectionsMode(flag);
        return copy;
    }

    /**
     * Unlike showCompact, it clears the server load state to None and hides both personal bests
     * and the NPS survey. It leaves the go button and network status text alone, so a Visible go
     * button in the input stays Visible.
     */
    public VLState showDefault(VLState state) {
        VLState copy = state.duplicate();
        copy.setServerState(LoadableRenderer.LoadState.None);
        copy.setConnectingButtonState(ViewVisibility.Visible);
        copy.setSuiteCompletedState(ViewVisibility.Gone);
        copy.setDownloadState(ViewVisibility.Gone);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setDownloadPersonalBestState(ViewVisibility.Gone);
        copy.setUploadPersonalBestState(ViewVisibility.Gone);
        copy.setPingValueState(ViewVisibility.Gone);
        copy.setResultIdState(ViewVisibility.Gone);
        copy.setNPSSurveyState(ViewVisibility.Gone);
        copy.setHostProviderAssemblyState(ViewVisibility.Gone);
        copy.setContextualIndicatorsState(ViewVisibility.Gone);
        copy.setCurtainState(ViewVisibility.Visible);
        return copy;
    }

    /**
     * Download personal best family: hideSecondary, transitionSecondaryGone,
     * transitionSecondaryVisible and showSecondary touch only that field.
     */
    public VLState hideSecondary(VLState state) {
        VLState copy = state.duplicate();
        copy.setDownloadPersonalBestState(ViewVisibility.Gone);
        return copy;
    }

    public VLState transitionSecondaryGone(VLState state) {
        VLState copy = state.duplicate();
        copy.setDownloadPersonalBestState(ViewVisibility.TransitionToGone);
        return copy;
    }

    public VLState transitionSecondaryVisible(VLState state) {
        VLState copy = state.duplicate();
        copy.setDownloadPersonalBestState(ViewVisibility.TransitionToVisible);
        return copy;
    }

    public VLState showSecondary(VLState state) {
        VLState copy = state.duplicate();
        copy.setDownloadPersonalBestState(ViewVisibility.Visible);
        return copy;
    }

    /**
     * Download step: ping is Visible and download is animating in, while upload and the later
     * result elements are Gone. showTertiary is the same with download fully Visible.
     */
    public VLState transitionTertiary(VLState state) {
        VLState copy = state.duplicate();
        copy.setGoButtonState(ViewVisibility.Gone);
        copy.setConnectingButtonState(ViewVisibility.Gone);
        copy.setPingValueState(ViewVisibility.Visible);
        copy.setDownloadState(ViewVisibility.TransitionToVisible);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setSuiteCompletedState(ViewVisibility.Gone);
        copy.setResultIdState(ViewVisibility.Gone);
        copy.setNetworkStatusTextState(ViewVisibility.Gone);
        copy.setHostProviderAssemblyState(ViewVisibility.Visible);
        copy.setCurtainState(ViewVisibility.Visible);
        return copy;
    }

    public VLState showTertiary(VLState state) {
        VLState copy = state.duplicate();
        copy.setGoButtonState(ViewVisibility.Gone);
        copy.setConnectingButtonState(ViewVisibility.Gone);
        copy.setPingValueState(ViewVisibility.Visible);
        copy.setDownloadState(ViewVisibility.Visible);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setSuiteCompletedState(ViewVisibility.Gone);
        copy.setResultIdState(ViewVisibility.Gone);
        copy.setNetworkStatusTextState(ViewVisibility.Gone);
        copy.setHostProviderAssemblyState(ViewVisibility.Visible);
        copy.setCurtainState(ViewVisibility.Visible);
        return copy;
    }


    /**
     * Error view: the only method in the class that makes the error suite Visible, with every
     * other element it names Gone, the curtain included. Server and provider states keep their
     * input values.
     */
    public VLState showQuaternary(VLState state) {
        VLState copy = state.duplicate();
        copy.setGoButtonState(ViewVisibility.Gone);
        copy.setConnectingButtonState(ViewVisibility.Gone);
        copy.setPingValueState(ViewVisibility.Gone);
        copy.setDownloadState(ViewVisibility.Gone);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setDownloadPersonalBestState(ViewVisibility.Gone);
        copy.setUploadPersonalBestState(ViewVisibility.Gone);
        copy.setSuiteCompletedState(ViewVisibility.Gone);
        copy.setResultIdState(ViewVisibility.Gone);
        copy.setErrorSuiteState(ViewVisibility.Visible);
        copy.setNetworkStatusTextState(ViewVisibility.Gone);
        copy.setNPSSurveyState(ViewVisibility.Gone);
        copy.setHostProviderAssemblyState(ViewVisibility.Gone);
        copy.setContextualIndicatorsState(ViewVisibility.Gone);
        copy.setCurtainState(ViewVisibility.Gone);
        return copy;
    }

    /**
     * transitionQuaternaryGone and hideQuaternary take the error suite out in two steps and change
     * nothing else, so every other element keeps the value from the input.
     */
    public VLState transitionQuaternaryGone(VLState state) {
        VLState copy = state.duplicate();
        copy.setErrorSuiteState(ViewVisibility.TransitionToGone);
        return copy;
    }

    public VLState hideQuaternary(VLState state) {
        VLState copy = state.duplicate();
        copy.setErrorSuiteState(ViewVisibility.Gone);
        return copy;
    }

    /**
     * Idle screen with only the go button Visible; load states, error suite and the cancel-suite
     * value are not touched. showPrimaryNone adds a server state of None and the value 10, and
     * resetPrimary sets both server and provider states to None but no cancel-suite value.
     */
    public VLState showPrimary(VLState state) {
        VLState copy = state.duplicate();
        copy.setGoButtonState(ViewVisibility.Visible);
        copy.setConnectingButtonState(ViewVisibility.Gone);
        copy.setPingValueState(ViewVisibility.Gone);
        copy.setDownloadState(ViewVisibility.Gone);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setDownloadPersonalBestState(ViewVisibility.Gone);
        copy.setUploadPersonalBestState(ViewVisibility.Gone);
        copy.setSuiteCompletedState(ViewVisibility.Gone);
        copy.setResultIdState(ViewVisibility.Gone);
        copy.setNetworkStatusTextState(ViewVisibility.Gone);
        copy.setNPSSurveyState(ViewVisibility.Gone);
        copy.setHostProviderAssemblyState(ViewVisibility.Gone);
        copy.setContextualIndicatorsState(ViewVisibility.Gone);
        copy.setCurtainState(ViewVisibility.Gone);
        return copy;
    }

    public VLState showPrimaryNone(VLState state) {
        VLState copy = state.duplicate();
        copy.setServerState(LoadableRenderer.LoadState.None);
        copy.setGoButtonState(ViewVisibility.Visible);
        copy.setConnectingButtonState(ViewVisibility.Gone);
        copy.setPingValueState(ViewVisibility.Gone);
        copy.setDownloadState(ViewVisibility.Gone);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setDownloadPersonalBestState(ViewVisibility.Gone);
        copy.setUploadPersonalBestState(ViewVisibility.Gone);
        copy.setSuiteCompletedState(ViewVisibility.Gone);
        copy.setResultIdState(ViewVisibility.Gone);
        copy.setNetworkStatusTextState(ViewVisibility.Gone);
        copy.setCancelSuiteTransitionState(10);
        copy.setNPSSurveyState(ViewVisibility.Gone);
        copy.setHostProviderAssemblyState(ViewVisibility.Gone);
        copy.setContextualIndicatorsState(ViewVisibility.Gone);
        copy.setCurtainState(ViewVisibility.Gone);
        return copy;
    }

    public VLState resetPrimary(VLState state) {
        VLState copy = state.duplicate();
        copy.setServerState(LoadableRenderer.LoadState.None);
        copy.setProviderState(LoadableRenderer.LoadState.None);
        copy.setGoButtonState(ViewVisibility.Visible);
        copy.setConnectingButtonState(ViewVisibility.Gone);
        copy.setPingValueState(ViewVisibility.Gone);
        copy.setDownloadState(ViewVisibility.Gone);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setDownloadPersonalBestState(ViewVisibility.Gone);
        copy.setUploadPersonalBestState(ViewVisibility.Gone);
        copy.setSuiteCompletedState(ViewVisibility.Gone);
        copy.setResultIdState(ViewVisibility.Gone);
        copy.setNetworkStatusTextState(ViewVisibility.Gone);
        copy.setNPSSurveyState(ViewVisibility.Gone);
        copy.setHostProviderAssemblyState(ViewVisibility.Gone);
        copy.setContextualIndicatorsState(ViewVisibility.Gone);
        copy.setCurtainState(ViewVisibility.Gone);
        return copy;
    }

    /**
     * Network status text family: each method passes the caller's NetworkStatusUiState together
     * with the chosen visibility, so even hideWithFilter hands data to the setter while hiding.
     */
    public VLState hideWithFilter(VLState state, NetworkStatusUiState data) {
        VLState copy = state.duplicate();
        copy.setNetworkStatusTextState(ViewVisibility.Gone, data);
        return copy;
    }

    public VLState showWithFilter(VLState state, NetworkStatusUiState data) {
        VLState copy = state.duplicate();
        copy.setNetworkStatusTextState(ViewVisibility.Visible, data);
        return copy;
    }

    public VLState transitionWithFilterGone(VLState state, NetworkStatusUiState data) {
        VLState copy = state.duplicate();
        copy.setNetworkStatusTextState(ViewVisibility.TransitionToGone, data);
        return copy;
    }

    public VLState transitionWithFilterVisible(VLState state, NetworkStatusUiState data) {
        VLState copy = state.duplicate();
        copy.setNetworkStatusTextState(ViewVisibility.TransitionToVisible, data);
        return copy;
    }

    /**
     * NPS survey family: hideFooter, showFooter, transitionFooterGone and transitionFooterVisible
     * change only the survey visibility.
     */
    public VLState hideFooter(VLState state) {
        VLState copy = state.duplicate();
        copy.setNPSSurveyState(ViewVisibility.Gone);
        return copy;
    }

    public VLState showFooter(VLState state) {
        VLState copy = state.duplicate();
        copy.setNPSSurveyState(ViewVisibility.Visible);
        return copy;
    }

    public VLState transitionFooterGone(VLState state) {
        VLState copy = state.duplicate();
        copy.setNPSSurveyState(ViewVisibility.TransitionToGone);
        return copy;
    }

    public VLState transitionFooterVisible(VLState state) {
        VLState copy = state.duplicate();
        copy.setNPSSurveyState(ViewVisibility.TransitionToVisible);
        return copy;
    }

    /**
     * The connecting button fades out as ping and host provider assembly fade in. showBasic holds
     * the end values for these three: Gone, Visible and Visible.
     */
    public VLState transitionMixed(VLState state) {
        VLState copy = state.duplicate();
        copy.setGoButtonState(ViewVisibility.Gone);
        copy.setConnectingButtonState(ViewVisibility.TransitionToGone);
        copy.setPingValueState(ViewVisibility.TransitionToVisible);
        copy.setDownloadState(ViewVisibility.Gone);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setSuiteCompletedState(ViewVisibility.Gone);
        copy.setResultIdState(ViewVisibility.Gone);
        copy.setNetworkStatusTextState(ViewVisibility.Gone);
        copy.setHostProviderAssemblyState(ViewVisibility.TransitionToVisible);
        copy.setCurtainState(ViewVisibility.Visible);
        return copy;
    }

    /**
     * First result step: among the elements it names, only ping and host provider assembly are
     * Visible. showTertiary then adds download, and resetZone adds upload.
     */
    public VLState showBasic(VLState state) {
        VLState copy = state.duplicate();
        copy.setGoButtonState(ViewVisibility.Gone);
        copy.setConnectingButtonState(ViewVisibility.Gone);
        copy.setPingValueState(ViewVisibility.Visible);
        copy.setDownloadState(ViewVisibility.Gone);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setSuiteCompletedState(ViewVisibility.Gone);
        copy.setResultIdState(ViewVisibility.Gone);
        copy.setNetworkStatusTextState(ViewVisibility.Gone);
        copy.setHostProviderAssemblyState(ViewVisibility.Visible);
        copy.setCurtainState(ViewVisibility.Visible);
        return copy;
    }
}
