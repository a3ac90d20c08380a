package sam.vo.cgs.base;

import java.util.Date;
import sam.types.EntidadeMultitec;
import sam.vo.cadastro.Aa19;
import sam.vo.cadastro.Aa46;
import sam.vo.cadastro.Aa47;
import sam.vo.cadastro.Aa49;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa66;
import sam.vo.cas.base.Aa19Base;
import sam.vo.cas.base.Aa46Base;
import sam.vo.cas.base.Aa47Base;
import sam.vo.cas.base.Aa49Base;
import sam.vo.cas.base.Aa601Base;
import sam.vo.cas.base.Aa62Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.cas.base.Aa66Base;
import cadastro.Ab19;

/**
 * Base class for the Ab83 record: one field per column, with lazy-loading getters and setters that
 * report changes by field index. Every accessor except the id pair loads the lazy state before
 * touching a field, and every setter reports a change only after the record has an id.
 */
public abstract class Ab83Base extends EntidadeMultitec {

    /** Chave Primária (Longa) campo id: ab83id - Person. */
    protected Long ab83id;

    /** Campo versão: ab83versao - Version. */
    protected Integer ab83versao;

    /** Referência ao VO: Aa65 (Company). */
    protected Aa65 aa65ByAb83empresa;

    /** Campo codigo: ab83codigo - Code. */
    protected String ab83codigo;

    /** Campo nome: ab83nome - Name. */
    protected String ab83nome;

    /** Campo nome: ab83codaux - AuxCode. */
    protected String ab83codaux;

    /** Referência ao VO: Aa19. */
    protected Aa19 aa19;

    /** Campo nome: ab83endereco - Address. */
    protected String ab83endereco;

    /** Campo nome: ab83complem - Complement. */
    protected String ab83complem;

    /** Campo nome: ab83numero - Number. */
    protected String ab83numero;

    /** Campo nome: ab83bairro - Neighborhood. */
    protected String ab83bairro;

    /** Referência ao VO: Aa601 (City). */
    protected Aa601 aa601ByAb83municipio;

    /** Referência ao VO: Aa66 (Country). */
    protected Aa66 aa66ByAb83pais;

    /** Referência ao VO: Aa62 (PostalCode). */
    protected Aa62 aa62ByAb83cep;

    /** Campo nome: ab83cp - PostalBox. */
    protected Integer ab83cp;

    /** Campo nome: ab83ddd1 - AreaCode1. */
    protected String ab83ddd1;

    /** Campo nome: ab83fone1 - Phone1. */
    protected String ab83fone1;

    /** Campo nome: ab83ddd2 - AreaCode2. */
    protected String ab83ddd2;

    /** Campo nome: ab83fone2 - Phone2. */
    protected String ab83fone2;

    /** Campo nome: ab83email - Email. */
    protected String ab83email;

    /** Campo nome: ab83pai - Father. */
    protected String ab83pai;

    /** Campo nome: ab83mae - Mother. */
    protected String ab83mae;

    /** Campo nome: ab83nasc - Born. */
    protected Date ab83nasc;

    /** Campo nome: ab83nat - Nationality. */
    protected String ab83nat;

    /** Referência ao VO: Ab19. */
    protected Ab19 ab19ByAb83nac;

    /** Campo nome: ab83tiponac - NationalityType. */
    protected Integer ab83tiponac;

    /** Referência ao VO: Aa66 (Country). */
    protected Aa66 aa66ByAb83paisorigem;

    /** Campo nome: ab83dtcheg - ArrivalDate. */
    protected Date ab83dtcheg;

    /** Referência ao VO: Aa66 (Country). */
    protected Aa66 aa66ByAb83paisnasc;

    /** Referência ao VO: Aa601 (City). */
    protected Aa601 aa601ByAb83munnasc;

    /** Campo nome: ab83clasestrang - ForeignerClassification. */
    protected Integer ab83clasestrang;

    /** Campo nome: ab83portnat - NaturalizationOrdinance. */
    protected String ab83portnat;

    /** Campo nome: ab83dtnat - DateNaturalization. */
    protected Date ab83dtnat;

    /** Campo nome: ab83conjbras - BrazilianSpouse. */
    protected Integer ab83conjbras;

    /** Campo nome: ab83filhobras - BrazilianChildren. */
    protected Integer ab83filhobras;

    /** Referência ao VO: Aa46. */
    protected Aa46 aa46;
    
    /** Referência ao VO: Aa49. */
    protected Aa49 aa49;

    /** Campo nome: ab83deffisico - PhysicalDeficiency. */
    protected Integer ab83deffisico;

    /** Campo nome: ab83defvisual - VisualDeficiency. */
    protected Integer ab83defvisual;

    /** Campo nome: ab83defauditivo - HearingDeficiency. */
    protected Integer ab83defauditivo;

    /** Campo nome: ab83defmental - MentalDeficiency. */
    protected Integer ab83defmental;

    /** Campo nome: ab83defintelecto - IntellectualDeficiency. */
    protected Integer ab83defintelecto;

    /** Campo nome: ab83defreabil - RehabilitatedDeficiency. */
    protected Integer ab83defreabil;

    /** Campo nome: ab83defcota - DeficiencyQuota. */
    protected Integer ab83defcota;

    /** Campo nome: ab83defobs - DeficiencyRemarks. */
    protected String ab83defobs;

    /** Campo nome: ab83sexo - Gender. */
    protected Integer ab83sexo;
    
    /** Referência ao VO: Aa47. */
    protected Aa47 aa47;

    /** Campo nome: ab83cpf - Cpf. */
    protected String ab83cpf;

    /** Campo nome: ab83rg - Rg. */
    protected String ab83rg;

    /** Campo nome: ab83rgexped - RgExped. */
    protected Date ab83rgexped;

    /** Campo nome: ab83rgee - RgEE. */
    protected String ab83rgee;

    
    /**
     * This returns the field without calling loadLazy. That lets the id be read on a lazy instance
     * without loading it.
     */
    public Long getAb83id() {
        return ab83id;
    }

    /**
     * This neither loads nor reports a change. Since the other setters check getValorId() before
     * reporting, assigning an id here decides whether their later changes are reported at all.
     */
    public void setAb83id(Long ab83id) {
        this.ab83id = ab83id;
    }

    /**
     * The lazy load runs first so the caller never sees the default of a record that has not been
     * loaded yet.
     */
    public Integer getAb83versao() {
        if (isLazy()) loadLazy();

        return ab83versao;
    }

    public void setAb83versao(Integer ab83versao) {
        if (isLazy()) loadLazy();

        // loadLazy must run before this comparison. Otherwise the new value would be compared with
        // an unloaded field, and a later load could overwrite the value set here. The change is
        // reported only when getValorId() is not null, so setters on a record without an id just
        // assign. Setting the same value, including null over null, reports nothing. Index 2 is
        // this field's position in the declaration order, counting ab83id as 1.
        if ((getValorId() != null) && !this.isEquals(this.ab83versao, ab83versao)) informeAlteracao(2);
        this.ab83versao = ab83versao;
    }

    
    public Aa65 getAa65ByAb83empresa() {
        if (isLazy()) loadLazy();

        return aa65ByAb83empresa;
    }

    /**
     * The parameter accepts the Base type, but it is stored through a cast to Aa65. A Base
     * instance that is not an Aa65 throws ClassCastException, after the change has already been
     * reported. A null argument passes the cast and clears the reference.
     */
    public void setAa65ByAb83empresa(Aa65Base aa65ByAb83empresa) {
        if (isLazy()) loadLazy();

        // Index 3 follows the field order. Each setter in this class uses the next index in turn,
        // ending at 50 for ab83rgexped. Inserting a field means renumbering every later call.
        if ((getValorId() != null) && !this.isEquals(this.aa65ByAb83empresa, aa65ByAb83empresa)) informeAlteracao(3);
        this.aa65ByAb83empresa = (Aa65) aa65ByAb83empresa;
    }

    public String getAb83codigo() {
        if (isLazy()) loadLazy();

        return ab83codigo;
    }

    public void setAb83codigo(String ab83codigo) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83codigo, ab83codigo)) informeAlteracao(4);
        this.ab83codigo = ab83codigo;
    }

    public String getAb83nome() {
        if (isLazy()) loadLazy();

        return ab83nome;
    }

    public void setAb83nome(String ab83nome) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83nome, ab83nome)) informeAlteracao(5);
        this.ab83nome = ab83nome;
    }

    public String getAb83codaux() {
        if (isLazy()) loadLazy();

        return ab83codaux;
    }

    public void setAb83codaux(String ab83codaux) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83codaux, ab83codaux)) informeAlteracao(6);
        this.ab83codaux = ab83codaux;
    }

    public Aa19 getAa19() {
        if (isLazy()) loadLazy();

        return aa19;
    }

    /**
     * This stores the argument through a cast to Aa19. An argument of the Base type that is not an
     * Aa19 throws ClassCastException after informeAlteracao(7) has run.
     */
    public void setAa19(Aa19Base aa19) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa19, aa19)) informeAlteracao(7);
        this.aa19 = (Aa19) aa19;
    }

    public String getAb83endereco() {
        if (isLazy()) loadLazy();

        return ab83endereco;
    }

    public void setAb83endereco(String ab83endereco) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83endereco, ab83endereco)) informeAlteracao(8);
        this.ab83endereco = ab83endereco;
    }

    public String getAb83complem() {
        if (isLazy()) loadLazy();

        return ab83complem;
    }

    public void setAb83complem(String ab83complem) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83complem, ab83complem)) informeAlteracao(9);
        this.ab83complem = ab83complem;
    }

    public String getAb83numero() {
        if (isLazy()) loadLazy();

        return ab83numero;
    }

    public void setAb83numero(String ab83numero) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83numero, ab83numero)) informeAlteracao(10);
        this.ab83numero = ab83numero;
    }

    public String getAb83bairro() {
        if (isLazy()) loadLazy();

        return ab83bairro;
    }

    public void setAb83bairro(String ab83bairro) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83bairro, ab83bairro)) informeAlteracao(11);
        this.ab83bairro = ab83bairro;
    }

    public Aa601 getAa601ByAb83municipio() {
        if (isLazy()) loadLazy();

        return aa601ByAb83municipio;
    }

    /**
     * The argument is cast to Aa601. The same Aa601 type also backs the ab83munnasc reference,
     * which reports under index 30 instead of 12.
     */
    public void setAa601ByAb83municipio(Aa601Base aa601ByAb83municipio) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa601ByAb83municipio, aa601ByAb83municipio)) informeAlteracao(12);
        this.aa601ByAb83municipio = (Aa601) aa601ByAb83municipio;
    }

    public Aa66 getAa66ByAb83pais() {
        if (isLazy()) loadLazy();

        return aa66ByAb83pais;
    }

    /**
     * Three fields hold Aa66: ab83pais with index 13, ab83paisorigem with 27 and ab83paisnasc with
     * 29. Each setter reports its own index, so swapping the setters would flag the wrong field.
     */
    public void setAa66ByAb83pais(Aa66Base aa66ByAb83pais) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa66ByAb83pais, aa66ByAb83pais)) informeAlteracao(13);
        this.aa66ByAb83pais = (Aa66) aa66ByAb83pais;
    }

    public Aa62 getAa62ByAb83cep() {
        if (isLazy()) loadLazy();

        return aa62ByAb83cep;
    }

    /**
     * The argument is cast to Aa62. A mismatched Base subtype fails only after the change has been
     * reported.
     */
    public void setAa62ByAb83cep(Aa62Base aa62ByAb83cep) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa62ByAb83cep, aa62ByAb83cep)) informeAlteracao(14);
        this.aa62ByAb83cep = (Aa62) aa62ByAb83cep;
    }

    public Integer getAb83cp() {
        if (isLazy()) loadLazy();

        return ab83cp;
    }

    /**
     * ab83cp is compared as an Integer through isEquals, so null and a number count as different
     * values.
     */
    public void setAb83cp(Integer ab83cp) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83cp, ab83cp)) informeAlteracao(15);
        this.ab83cp = ab83cp;
    }

    public String getAb83ddd1() {
        if (isLazy()) loadLazy();

        return ab83ddd1;
    }

    public void setAb83ddd1(String ab83ddd1) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83ddd1, ab83ddd1)) informeAlteracao(16);
        this.ab83ddd1 = ab83ddd1;
    }

    public String getAb83fone1() {
        if (isLazy()) loadLazy();

        return ab83fone1;
    }

    public void setAb83fone1(String ab83fone1) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83fone1, ab83fone1)) informeAlteracao(17);
        this.ab83fone1 = ab83fone1;
    }

    public String getAb83ddd2() {
        if (isLazy()) loadLazy();

        return ab83ddd2;
    }

    public void setAb83ddd2(String ab83ddd2) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83ddd2, ab83ddd2)) informeAlteracao(18);
        this.ab83ddd2 = ab83ddd2;
    }

    public String getAb83fone2() {
        if (isLazy()) loadLazy();

        return ab83fone2;
    }

    public void setAb83fone2(String ab83fone2) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83fone2, ab83fone2)) informeAlteracao(19);
        this.ab83fone2 = ab83fone2;
    }

    public String getAb83email() {
        if (isLazy()) loadLazy();

        return ab83email;
    }

    public void setAb83email(String ab83email) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83email, ab83email)) informeAlteracao(20);
        this.ab83email = ab83email;
    }

    public String getAb83pai() {
        if (isLazy()) loadLazy();

        return ab83pai;
    }

    public void setAb83pai(String ab83pai) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83pai, ab83pai)) informeAlteracao(21);
        this.ab83pai = ab83pai;
    }

    public String getAb83mae() {
        if (isLazy()) loadLazy();

        return ab83mae;
    }

    public void setAb83mae(String ab83mae) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83mae, ab83mae)) informeAlteracao(22);
        this.ab83mae = ab83mae;
    }

    /**
     * This returns the stored Date reference itself. Changing that object in place bypasses the
     * setter, so no change is reported.
     */
    public Date getAb83nasc() {
        if (isLazy()) loadLazy();

        return ab83nasc;
    }

    /**
     * The Date is stored as given, and the change check compares it with the current value through
     * isEquals.
     */
    public void setAb83nasc(Date ab83nasc) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83nasc, ab83nasc)) informeAlteracao(23);
        this.ab83nasc = ab83nasc;
    }

    public String getAb83nat() {
        if (isLazy()) loadLazy();

        return ab83nat;
    }

    public void setAb83nat(String ab83nat) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83nat, ab83nat)) informeAlteracao(24);
        this.ab83nat = ab83nat;
    }

    public Ab19 getAb19ByAb83nac() {
        if (isLazy()) loadLazy();

        return ab19ByAb83nac;
    }

    /**
     * The argument is cast to Ab19. A mismatched Base subtype throws after informeAlteracao(25)
     * has run.
     */
    public void setAb19ByAb83nac(Ab19Base ab19ByAb83nac) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab19ByAb83nac, ab19ByAb83nac)) informeAlteracao(25);
        this.ab19ByAb83nac = (Ab19) ab19ByAb83nac;
    }

    public Integer getAb83tiponac() {
        if (isLazy()) loadLazy();

        return ab83tiponac;
    }

    public void setAb83tiponac(Integer ab83tiponac) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83tiponac, ab83tiponac)) informeAlteracao(26);
        this.ab83tiponac = ab83tiponac;
    }

    public Aa66 getAa66ByAb83paisorigem() {
        if (isLazy()) loadLazy();

        return aa66ByAb83paisorigem;
    }

    /**
     * This is the origin-country reference, index 27. It is separate from ab83pais and
     * ab83paisnasc, although all three store Aa66.
     */
    public void setAa66ByAb83paisorigem(Aa66Base aa66ByAb83paisorigem) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa66ByAb83paisorigem, aa66ByAb83paisorigem)) informeAlteracao(27);
        this.aa66ByAb83paisorigem = (Aa66) aa66ByAb83paisorigem;
    }

    public Date getAb83dtcheg() {
        if (isLazy()) loadLazy();

        return ab83dtcheg;
    }

    public void setAb83dtcheg(Date ab83dtcheg) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83dtcheg, ab83dtcheg)) informeAlteracao(28);
        this.ab83dtcheg = ab83dtcheg;
    }

    public Aa66 getAa66ByAb83paisnasc() {
        if (isLazy()) loadLazy();

        return aa66ByAb83paisnasc;
    }

    /**
     * This is the birth-country reference, index 29.
     */
    public void setAa66ByAb83paisnasc(Aa66Base aa66ByAb83paisnasc) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa66ByAb83paisnasc, aa66ByAb83paisnasc)) informeAlteracao(29);
        this.aa66ByAb83paisnasc = (Aa66) aa66ByAb83paisnasc;
    }

    public Aa601 getAa601ByAb83munnasc() {
        if (isLazy()) loadLazy();

        return aa601ByAb83munnasc;
    }

    /**
     * This is the birth-city reference, index 30. It is distinct from aa601ByAb83municipio, index
     * 12.
     */
    public void setAa601ByAb83munnasc(Aa601Base aa601ByAb83munnasc) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa601ByAb83munnasc, aa601ByAb83munnasc)) informeAlteracao(30);
        this.aa601ByAb83munnasc = (Aa601) aa601ByAb83munnasc;
    }

    public Integer getAb83clasestrang() {
        if (isLazy()) loadLazy();

        return ab83clasestrang;
    }

    public void setAb83clasestrang(Integer ab83clasestrang) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83clasestrang, ab83clasestrang)) informeAlteracao(31);
        this.ab83clasestrang = ab83clasestrang;
    }

    public String getAb83portnat() {
        if (isLazy()) loadLazy();

        return ab83portnat;
    }

    public void setAb83portnat(String ab83portnat) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83portnat, ab83portnat)) informeAlteracao(32);
        this.ab83portnat = ab83portnat;
    }

    public Date getAb83dtnat() {
        if (isLazy()) loadLazy();

        return ab83dtnat;
    }

    public void setAb83dtnat(Date ab83dtnat) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83dtnat, ab83dtnat)) informeAlteracao(33);
        this.ab83dtnat = ab83dtnat;
    }

    public Integer getAb83conjbras() {
        if (isLazy()) loadLazy();

        return ab83conjbras;
    }

    public void setAb83conjbras(Integer ab83conjbras) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83conjbras, ab83conjbras)) informeAlteracao(34);
        this.ab83conjbras = ab83conjbras;
    }

    public Integer getAb83filhobras() {
        if (isLazy()) loadLazy();

        return ab83filhobras;
    }

    public void setAb83filhobras(Integer ab83filhobras) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83filhobras, ab83filhobras)) informeAlteracao(35);
        this.ab83filhobras = ab83filhobras;
    }

    public Aa46 getAa46() {
        if (isLazy()) loadLazy();

        return aa46;
    }

    /**
     * This stores the argument through a cast to Aa46 and reports index 36.
     */
    public void setAa46(Aa46Base aa46) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa46, aa46)) informeAlteracao(36);
        this.aa46 = (Aa46) aa46;
    }

    public Aa49 getAa49() {
        if (isLazy()) loadLazy();

        return aa49;
    }

    /**
     * This stores the argument through a cast to Aa49 and reports index 37.
     */
    public void setAa49(Aa49Base aa49) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa49, aa49)) informeAlteracao(37);
        this.aa49 = (Aa49) aa49;
    }

    public Integer getAb83deffisico() {
        if (isLazy()) loadLazy();

        return ab83deffisico;
    }

    public void setAb83deffisico(Integer ab83deffisico) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83deffisico, ab83deffisico)) informeAlteracao(38);
        this.ab83deffisico = ab83deffisico;
    }

    public Integer getAb83defvisual() {
        if (isLazy()) loadLazy();

        return ab83defvisual;
    }

    public void setAb83defvisual(Integer ab83defvisual) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83defvisual, ab83defvisual)) informeAlteracao(39);
        this.ab83defvisual = ab83defvisual;
    }

    public Integer getAb83defauditivo() {
        if (isLazy()) loadLazy();

        return ab83defauditivo;
    }

    public void setAb83defauditivo(Integer ab83defauditivo) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83defauditivo, ab83defauditivo)) informeAlteracao(40);
        this.ab83defauditivo = ab83defauditivo;
    }

    public Integer getAb83defmental() {
        if (isLazy()) loadLazy();

        return ab83defmental;
    }

    public void setAb83defmental(Integer ab83defmental) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83defmental, ab83defmental)) informeAlteracao(41);
        this.ab83defmental = ab83defmental;
    }

    public Integer getAb83defintelecto() {
        if (isLazy()) loadLazy();

        return ab83defintelecto;
    }

    public void setAb83defintelecto(Integer ab83defintelecto) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83defintelecto, ab83defintelecto)) informeAlteracao(42);
        this.ab83defintelecto = ab83defintelecto;
    }

    public Integer getAb83defreabil() {
        if (isLazy()) loadLazy();

        return ab83defreabil;
    }

    public void setAb83defreabil(Integer ab83defreabil) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83defreabil, ab83defreabil)) informeAlteracao(43);
        this.ab83defreabil = ab83defreabil;
    }

    public Integer getAb83defcota() {
        if (isLazy()) loadLazy();

        return ab83defcota;
    }

    public void setAb83defcota(Integer ab83defcota) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83defcota, ab83defcota)) informeAlteracao(44);
        this.ab83defcota = ab83defcota;
    }

    public String getAb83defobs() {
        if (isLazy()) loadLazy();

        return ab83defobs;
    }

    public void setAb83defobs(String ab83defobs) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83defobs, ab83defobs)) informeAlteracao(45);
        this.ab83defobs = ab83defobs;
    }

    public Integer getAb83sexo() {
        if (isLazy()) loadLazy();

        return ab83sexo;
    }

    public void setAb83sexo(Integer ab83sexo) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83sexo, ab83sexo)) informeAlteracao(46);
        this.ab83sexo = ab83sexo;
    }

    public Aa47 getAa47() {
        if (isLazy()) loadLazy();

        return aa47;
    }

    /**
     * This stores the argument through a cast to Aa47 and reports index 47.
     */
    public void setAa47(Aa47Base aa47) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.aa47, aa47)) informeAlteracao(47);
        this.aa47 = (Aa47) aa47;
    }

    public String getAb83cpf() {
        if (isLazy()) loadLazy();

        return ab83cpf;
    }

    public void setAb83cpf(String ab83cpf) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83cpf, ab83cpf)) informeAlteracao(48);
        this.ab83cpf = ab83cpf;
    }

    public String getAb83rg() {
        if (isLazy()) loadLazy();

        return ab83rg;
    }

    public void setAb83rg(String ab83rg) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83rg, ab83rg)) informeAlteracao(49);
        this.ab83rg = ab83rg;
    }

    /**
     * This returns the stored Date reference, so changes made in place are not reported.
     */
    public Date getAb83rgexped() {
        if (isLazy()) loadLazy();

        return ab83rgexped;
    }

    /**
     * Index 50 is the last reported index, matching the position of ab83rgexped in the field
     * order.
     */
    public void setAb83rgexped(Date ab83rgexped) {
        if (isLazy()) loadLazy();

        if ((getValorId() != null) && !this.isEquals(this.ab83rgexped, ab83rgexped)) informeAlteracao(50);
        this.ab83rgexped = ab83rgexped;
    }

    /**
     * Like the other getters, this loads the lazy state before returning ab83rgee.
     */
    public String getAb83rgee() {
        if (isLazy()) loadLazy();

        return ab83rgee;
    }
}
