/*
 * Holds auth state for the login, register and forgot-password screens; each fragment gets its own
 * instance, scoped to itself, and passes it to its layout through setViewModel.
 */
package com.taltatro.bonmink2.ui.fragment.auth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taltatro.bonmink2.model.Auth_Bean;

import app.network.ApiState;

import app.ui.auth.AuthRepository;

public final class AuthViewModle extends ViewModel {

    public final AuthRepository repository;
    /**
     * Observed by the login and forgot-password fragments for as long as their views exist.
     */
    public final MutableLiveData<ApiState<Auth_Bean>> loginResult;
    public final MutableLiveData<ApiState<Auth_Bean>> signUpResult;
    /**
     * The form fields have no initializer, so each stays null until something assigns it.
     */
    public String email;
    public String token;
    public String password;
    public String phone;
    public String confirmPassword;
    // Register form only.
    public String firstName;
    public String lastName;
    public String userName;

    public AuthViewModle(AuthRepository repostory) {
        super();
        repository = repostory;
        loginResult = new MutableLiveData<>();
        signUpResult = new MutableLiveData<>();
    }

}
