/*
 * Maps one row of table AA241 to an object whose record points at an AA24 record. ormQueryCreate
 * fills the fields from a result row at a column offset, and ormGetValores returns them in the
 * order of propriedades, followed by any custom fields. A lazy instance holds only its id: every
 * other getter and setter first calls loadLazy, which fetches the full record through the DAO and
 * copies it in with ormDuplicarLazy. The single join to the AA24 record is built on first use and
 * cached in joins.
 */
package sam.vo.cas.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa24;
import sam.vo.cadastro.Aa241;

/**
 * Classe para mapeamento da entidade Aa241
 * Tabela: AA241
 *
 */
public abstract class Aa241Base extends EntidadeMultitec {

   /**
    * Base column order; positions here drive the result-set offsets, the ormGetValores indexes,
    * the informeAlteracao numbers and toString.
    */
   PropriedadeVO[] propriedades = {
               new PropriedadeVO("aa241id", Types.BIGINT),
               new PropriedadeVO("aa241versao", Types.INTEGER),
               new PropriedadeVO("aa241manutencao", Types.BIGINT),
               new PropriedadeVO("aa241sql", Types.VARCHAR),
               new PropriedadeVO("aa241banco", Types.INTEGER),
               new PropriedadeVO("aa241ordem", Types.INTEGER)
   };

    /* campo: AA241ID - ID numérico sequencial */
   protected Long aa241id;

    /* campo: AA241VERSAO - Utilizado para realizar o controle de concorrência */
   protected Integer aa241versao;

    /* campo: AA241MANUTENCAO - referência para AA24 */
   protected Aa24 aa24;

    /* campo: AA241SQL */
   protected String aa241sql;

    /* campo: AA241BANCO */
   protected Integer aa241banco;

    /* campo: AA241ORDEM */
   protected Integer aa241ordem;

   /**
    * Built once by criaRelacionamentos on first use by any of the three relationship methods.
    */
   private List<Relacionamento> joins;

    public Aa241Base(Long aa241id, boolean isLazy){
      super(isLazy);
      this.aa241id = aa241id;
      // A new object starts at version 1 for concurrency control.
      this.aa241versao = 1;
    }

    /* getters e setters para manipular a propriedade AA241ID */
    public Long getAa241id(){

      // No lazy load here, since the id is the one value a lazy instance always has.
      return this.aa241id;
    }
    public void setAa241id(Long aa241id){

      this.aa241id = aa241id;
    }

    /* getters e setters para manipular a propriedade AA241VERSAO */
    public Integer getAa241versao(){
      if(isLazy()){
         loadLazy();
      }

      return this.aa241versao;
    }
    public void setAa241versao(Integer aa241versao){
      if(isLazy()){
         loadLazy();
      }

      // Changes are reported only once the record has an id; setting a value equal to the current
      // one reports nothing.
      if(getValorId() != null && !isEquals(this.aa241versao, aa241versao)){

         // The argument is the field's one-based position in propriedades: aa241versao sits at
         // index 1, so it reports 2.
         informeAlteracao(2);
      }

      this.aa241versao = aa241versao;
    }

    /* getters e setters para manipular a propriedade AA241MANUTENCAO */
    public Aa24 getAa24(){
      if(isLazy()){
         loadLazy();
      }

      return this.aa24;
    }
    /**
     * The parameter type must stay Aa24Base because criaRelacionamentos looks this method up by
     * reflection with that class; the argument is cast to Aa24.
     */
    public void setAa24(Aa24Base aa24){
      if(isLazy()){
         loadLazy();
      }

      if(getValorId() != null && !isEquals(this.aa24, aa24)){

         informeAlteracao(3);
      }

      this.aa24= (Aa24) aa24;
    }

    /* getters e setters para manipular a propriedade AA241SQL */
    public String getAa241sql(){
      if(isLazy()){
         loadLazy();
      }

      return this.aa241sql;
    }
    public void setAa241sql(String aa241sql){
      if(isLazy()){
         loadLazy();
      }

      if(getValorId() != null && !isEquals(this.aa241sql, aa241sql)){

         informeAlteracao(4);
      }

      this.aa241sql = aa241sql;
    }

    /* getters e setters para manipular a propriedade AA241BANCO */
    public Integer getAa241banco(){
      if(isLazy()){
         loadLazy();
      }

      return this.aa241banco;
    }
    public void setAa241banco(Integer aa241banco){
      if(isLazy()){
         loadLazy();
      }

      if(getValorId() != null && !isEquals(this.aa241banco, aa241banco)){

         informeAlteracao(5);
      }

      this.aa241banco = aa241banco;
    }

    /* getters e setters para manipular a propriedade AA241ORDEM */
    public Integer getAa241ordem(){
      if(isLazy()){
         loadLazy();
      }

      return this.aa241ordem;
    }
    public void setAa241ordem(Integer aa241ordem){
      if(isLazy()){
         loadLazy();
      }

      if(getValorId() != null && !isEquals(this.aa241ordem, aa241ordem)){

         informeAlteracao(6);
      }

      this.aa241ordem = aa241ordem;
    }

    /*
     * Preenche o registro a partir do resultado da consulta, incluindo os campos customizados
     */
    public void ormQueryCreate(IResultSetControl rs, int offSet) throws Exception{

      this.aa241id = rs.getLong(offSet + 0);

      this.aa241versao = rs.getInteger(offSet + 1);

      // Only the foreign key is read, wrapped in a lazy Aa24 that loads itself on first access to
      // its other fields.
      this.aa24= new Aa24(rs.getLong(offSet + 2), true);

      this.aa241sql = rs.getString(offSet + 3);

      this.aa241banco = rs.getInteger(offSet + 4);

      this.aa241ordem = rs.getInteger(offSet + 5);

      // Custom columns follow the six base ones: with two custom fields they are read from
      // offSet+6 and offSet+7.
      PropriedadeCustom[] lista = super.getCustomFields(getClass());
      if (lista!=null) for (int i=0; i<lista.length; i++)
         setCustomFieldValue(lista[i].getNome(),
               rs.getObject(offSet+6+i,MultiSQLType.NO_TYPED),false);
   }
/* Utilizado no lazy loading */
    private void loadLazy(){
      // Any exception raised while fetching or copying is rethrown wrapped as a
      // MultitecRuntimeException with the load-error message.
      try{
         EntidadeMultitecDAO DAOCas= new EntidadeMultitecDAO();
         EntidadeMultitec cas = DAOCas.getInstancia(getClass(), getValorId());
         if(cas != null){
            ormDuplicarLazy(cas);
            // Cleared only after the copy succeeds, so a failed load leaves the instance lazy.
            this.isLazy = false;
         }else{

            throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: " + getValorId() + "");
         }
      }catch (Exception e){

         throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
      }
    }
    public void ormDuplicarLazy(EntidadeMultitec loader) {
      // The loader must be an Aa241, or the cast throws ClassCastException.
      Aa241 aa = (Aa241) loader;
      this.aa241id= aa.aa241id;
      this.aa241versao= aa.aa241versao;
      this.aa24= aa.aa24;
      this.aa241sql= aa.aa241sql;
      this.aa241banco= aa.aa241banco;
      this.aa241ordem= aa.aa241ordem;
      PropriedadeCustom[] lista = super.getCustomFields(getClass());
      // Each custom field is copied from the loaded instance with the last argument false.
      if (lista!=null) for (int i=0; i<lista.length; i++)
         setCustomFieldValue(lista[i].getNome(),
               aa.getCustomFieldValue(lista[i].getNome()),false);
    }
/* Devolve os valores das propriedades, incluindo os campos customizados */
    public Object[] ormGetValores(){
        // Reading through the getters loads a lazy instance before its values are collected.
        Object[] retorno = new Object[ormGetPropriedades().length];
        retorno[0] = this.getAa241id();
        retorno[1] = this.getAa241versao();
        // Stores the referenced record's id rather than the object; Aa24's getValorId reads its id
        // field without loading the referenced record.
        retorno[2] = this.getAa24()==null ? null : this.getAa24().getValorId();
        retorno[3] = this.getAa241sql();
        retorno[4] = this.getAa241banco();
        retorno[5] = this.getAa241ordem();
      PropriedadeCustom[] lista = super.getCustomFields(getClass());
      if (lista!=null) for (int i=0; i<lista.length; i++){
           // Custom values use the same 6+i positions that ormQueryCreate reads from.
           retorno[6+i] = this.getCustomFieldValue(lista[i].getNome());
      }
      return retorno;
    }

    @Override
    public String  getCampoId(){
      return "aa241id";
    }
    @Override

    public Long getValorId(){
      return this.aa241id;
    }

    @Override
    public void ormSetValorId(Long valor) {
      this.aa241id= valor;
    }

    @Override
    public String ormGetCampoVersao() {
      return "aa241versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
      // Goes through the setter so a version change is reported like any other field change.
      this.setAa241versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
      // Unboxes the field, so a null version throws NullPointerException.
      return this.aa241versao;
    }

    @Override
    public PropriedadeVO[]  ormGetPropriedades(){
      PropriedadeCustom[] lista = super.getCustomFields(getClass());
      // With no custom fields the shared propriedades array itself is returned.
      PropriedadeVO retorno[] = propriedades;
      if (lista!=null) { //Agrupa as propriedades customizadas
        retorno = criaPropriedadesAgrupadas(retorno);
      }
      return retorno;
    }

    @Override
    public String ormGetSequenceName()
    {
      return "aa_sequence";
    }

    @Override
     public int ormGetIndexId(int grupoId) {
       // The id column is the first one in the group, so the offset added is zero.
       return grupoId + 0;
     }
    /* Cria Relacionamentos (Joins) */
   private List<Relacionamento> criaRelacionamentos() {
      List<Relacionamento> joins = new ArrayList<Relacionamento>(1);

      try {

         Relacionamento r = new Relacionamento();  //Utilizado para joins com parametro

         //Criando Join para tag: joinName
         r = new Relacionamento();
         // Links aa241manutencao on this side to aa24id on the Aa24 side; loaded rows are passed
         // to setAa24.
         r.setJoinName("aa24");
         r.setEntidadeDoParametro(new Aa24());
         r.setColunaObjeto("aa241manutencao");
         r.setColunaParametro("aa24id");
         // The lookup fails if setAa24's parameter type changes, and the failure is wrapped at the
         // catch below.
         r.setMetodo(getClass().getMethod("setAa24", Aa24Base.class));
         joins.add(r);

         // Callers receive a list they cannot add to or remove from.
         return Collections.unmodifiableList(joins);
      } catch (Exception e) {
         throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
      }
   }
   /* devolve todos os relacionamentos (JOINs) configurados para a classe */
   public List<Relacionamento> ormGetAllRelacionamentos() {
     // Lazy initialisation of the cached join list.
     if(joins == null){
        joins = criaRelacionamentos();
     }
      return joins;
   }
   public List<Collection> ormGetRegistrosCascade()
   {
    // This entity declares no cascaded collections and returns null, not an empty list.
    return null;
   }
   /* devolve o relacionamento (JOIN) referente ao nome solicitado */
   public Relacionamento ormGetRelacionamentoByName(String join) throws Exception {
      if(joins == null){
        joins = criaRelacionamentos();
     }
      for(Relacionamento rel : joins){
        // The match ignores case, so "AA24" finds the "aa24" join; no match returns null.
        if(rel.getJoinName().equalsIgnoreCase(join))
        return rel;
     }
      return null;
   }

   /* devolve apenas os relacionamentos configurados no modo CASCADE */
   public List<Relacionamento> ormGetRelacionamentosCascade() {
     if(joins == null){
        joins = criaRelacionamentos();
     }
     // A new list is built on each call from the cached joins, keeping only those marked for
     // cascade.
     List<Relacionamento> cascadeJoins = new ArrayList<Relacionamento>();
     for(Relacionamento rel : joins){
       if(rel.isCascadeJoin())
         cascadeJoins.add(rel);
     }
     return cascadeJoins;
   }
    /* Método específico de VO */
    public boolean equals(Object obj){
      // Loads lazy state before comparing.
      if(isLazy()){
         loadLazy();
      }

        // Only the identical reference returns true; null or another class returns false.
        if (this == obj)
            return true;
        if(null == obj)
           return false;
        if (getClass() != obj.getClass())
            return false;
      return false;
    }

    public int hashCode(){
       // Loads lazy state before delegating to the parent hash.
       if(isLazy()){
         loadLazy();
      }
      //define o retorno para o padrão da classe EntidadeMultitec
      return super.hashCode();
    }
    /* Apresenta o registro como texto */
    public String toString(){
       if(isLazy()){
         loadLazy();
      }
      int cont = 0;
     StringBuilder linha = new StringBuilder();
     Object[] valores = this.ormGetValores();
       // Only the six base properties are printed, each as name=value separated by ";"; custom
       // values in valores are skipped.
       for(PropriedadeVO vo : propriedades){
          if(cont != 0){
               linha.append(";");
            }
           linha.append(vo.getNome()).append("=").append(valores[cont]);
            cont++;
         }

     return linha.toString();

   }

     /**
      * No checks are made here; validation errors would be raised as ValidacaoCadastroException.
      */
     public void validar() throws ValidacaoCadastroException {

      }

}
