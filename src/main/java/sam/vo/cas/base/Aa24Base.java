package sam.vo.cas.base;

import java.lang.reflect.Method;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa24;
import sam.vo.cadastro.Aa241;

/**
 * Classe para mapeamento da entidade Aa24
 * Tabela: AA24
 *
 */
public abstract class Aa24Base extends EntidadeMultitec {

   /**
    * Column order must match the slots in ormQueryCreate and ormGetValores: id, version, version
    * number, date, description, and then custom fields from index 5.
    */
   PropriedadeVO[] propriedades = {
               new PropriedadeVO("aa24id", Types.BIGINT),
               new PropriedadeVO("aa24versao", Types.INTEGER),
               new PropriedadeVO("aa24numversao", Types.INTEGER),
               new PropriedadeVO("aa24data", Types.DATE),
               new PropriedadeVO("aa24descr", Types.VARCHAR)
   };

    /* campo: AA24ID - ID numérico sequencial */
   protected Long aa24id;

    /* campo: AA24VERSAO - Utilizado para realizar o controle de concorrência */
   protected Integer aa24versao;

    /* campo: AA24NUMVERSAO - Número da versão */
   protected Integer aa24numversao;

    /* campo: AA24DATA - Data da versão */
   protected Date aa24data;

    /* campo: AA24DESCR - Descrição da Versão */
   protected String aa24descr;

   /**
    * Child Aa241 records whose aa241manutencao points to this record. An EmptySet marks the
    * collection as not yet loaded.
    */
   protected Set<Aa241> aa241s;

   private List<Relacionamento> joins;

    public Aa24Base(Long aa24id, boolean isLazy){
      super(isLazy);
      this.aa24id = aa24id;
      this.aa24versao = 1;
      // EmptySet is the sentinel for "not loaded"; getAa241s and addToAa241s replace it on first
      // use, and ormGetRegistrosCascade skips it.
      this.aa241s = new EmptySet();
    }

    /* getters e setters para manipular a propriedade AA24ID */
    public Long getAa24id(){
      return this.aa24id;
    }
    public void setAa24id(Long aa24id){
      this.aa24id = aa24id;
    }

    /* getters e setters para manipular a propriedade AA24VERSAO */
    public Integer getAa24versao(){
      if(isLazy()){
         loadLazy();
      }

      return this.aa24versao;
    }
    public void setAa24versao(Integer aa24versao){
      if(isLazy()){
         loadLazy();
      }

      if(getValorId() != null && !isEquals(this.aa24versao, aa24versao)){

         informeAlteracao(2);
      }

      this.aa24versao = aa24versao;
    }

    /* getters e setters para manipular a propriedade AA24NUMVERSAO */
    public Integer getAa24numversao(){
      if(isLazy()){
         loadLazy();
      }

      return this.aa24numversao;
    }
    public void setAa24numversao(Integer aa24numversao){
      if(isLazy()){
         loadLazy();
      }

      if(getValorId() != null && !isEquals(this.aa24numversao, aa24numversao)){

         informeAlteracao(3);
      }

      this.aa24numversao = aa24numversao;
    }

    /* getters e setters para manipular a propriedade AA24DATA */
    public Date getAa24data(){
      if(isLazy()){
         loadLazy();
      }

       return aa24data;
    }
    public void setAa24data(Date aa24data){
      if(isLazy()){
         loadLazy();
      }

      if(getValorId() != null && !isEquals(this.aa24data, aa24data)){

         informeAlteracao(4);
      }

      this.aa24data = aa24data;
    }

    /* getters e setters para manipular a propriedade AA24DESCR */
    public String getAa24descr(){
      if(isLazy()){
         loadLazy();
      }

      return this.aa24descr;
    }
    public void setAa24descr(String aa24descr){
      if(isLazy()){
         loadLazy();
      }

      if(getValorId() != null && !isEquals(this.aa24descr, aa24descr)){

         informeAlteracao(5);
      }

      this.aa24descr = aa24descr;
    }
    public Set<Aa241> getAa241s() {
      if(isLazy()){
         loadLazy();
      }
      // The children are loaded only the first time; after that the set is kept, so records added
      // to the database later are not seen on this instance.
      if (this.aa241s instanceof EmptySet){
         //Inicia Collection Lazy
         EntidadeMultitecDAO esetDAOAa241s = new EntidadeMultitecDAO();
         this.aa241s = esetDAOAa241s.getSetLazy(this, "aa241manutencao", Aa241.class);
      }
      return this.aa241s;
    }
    /**
     * Assigning an EmptySet here makes the next getAa241s load the children again, while any other
     * set is used as given.
     */
    public void setAa241s(Set<Aa241> aa241s){
      this.aa241s = aa241s;
    }
    /**
    * Método utilizado pelo framework de persistência - Usar apenas em classes Persistentes
    * @param proprietario
    */
   public void addToAa241s(Aa241 proprietario) {
     if(proprietario == null){
        return;
     }
     if (isLazy()) loadLazy();
     // A null set is replaced by a new empty PersistSet, so children added after setAa241s(null)
     // are kept and not lost.
     if (aa241s == null) {
         aa241s = new PersistSet<Aa241>(Aa241.class);
     }
     if (this.aa241s instanceof EmptySet){
      //INICIALIZA O LAZY DA COLLECTION
         if(inLoadLazy){
            aa241s = new PersistSet<Aa241>(Aa241.class);
         }else{
            EntidadeMultitecDAO esetDaoAa241s = new EntidadeMultitecDAO();
            aa241s = esetDaoAa241s.getSetLazy(this, "aa241manutencao", Aa241.class);
         }
     }
     // The child's foreign key is set to this record before it is added, so the cascade saves it
     // with the right aa241manutencao.
     proprietario.setAa24(this);
     aa241s.add(proprietario);
    }
    /*
     * Preenche o registro a partir do resultado da consulta, incluindo os campos customizados
     */
    public void ormQueryCreate(IResultSetControl rs, int offSet) throws Exception{

      this.aa24id = rs.getLong(offSet + 0);

      this.aa24versao = rs.getInteger(offSet + 1);

      this.aa24numversao = rs.getInteger(offSet + 2);

      this.aa24data = rs.getDate(offSet + 3);

      this.aa24descr = rs.getString(offSet + 4);

      PropriedadeCustom[] lista = super.getCustomFields(getClass());
      // Custom fields follow the five fixed columns: with three custom fields they come from
      // offSet+5 to offSet+7.
      if (lista!=null) for (int i=0; i<lista.length; i++)
         setCustomFieldValue(lista[i].getNome(),
               rs.getObject(offSet+5+i,MultiSQLType.NO_TYPED),false);

   }
    private void loadLazy(){
       try{
         EntidadeMultitecDAO DAOCas= new EntidadeMultitecDAO();
         // The record is fetched again by id, so calling this on an unsaved entity with a null id
         // ends in a MultitecRuntimeException.
         EntidadeMultitec cas = DAOCas.getInstancia(getClass(), getValorId());
          if(cas != null){
             ormDuplicarLazy(cas);
             this.isLazy = false;
          }else{

              throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: " + getValorId() + "");
          }
      }catch (Exception e){

         throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
      }
    }
    @Override
    public void ormDuplicarLazy(EntidadeMultitec loader) {
      Aa24 aa = (Aa24) loader;
      this.aa24id= aa.aa24id;
      this.aa24versao= aa.aa24versao;
      this.aa24numversao= aa.aa24numversao;
      this.aa24data= aa.aa24data;
      this.aa24descr= aa.aa24descr;
      // The loaded instance's child set is adopted as it is, which may still be the EmptySet
      // sentinel, so the children are loaded separately later.
      this.aa241s= aa.aa241s;
      PropriedadeCustom[] lista = super.getCustomFields(getClass());
      if (lista!=null) for (int i=0; i<lista.length; i++)
         setCustomFieldValue(lista[i].getNome(),
               aa.getCustomFieldValue(lista[i].getNome()),false);
    }

    @Override
    public Object[] ormGetValores(){
        Object[] retorno = new Object[ormGetPropriedades().length];
        retorno[0] = this.getAa24id();
        retorno[1] = this.getAa24versao();
        retorno[2] = this.getAa24numversao();
       //java.sql.Date aa24data
        retorno[3] = this.getAa24data()==null ? null :
       new java.sql.Date(this.getAa24data().getTime());
        retorno[4] = this.getAa24descr();
        PropriedadeCustom[] lista = super.getCustomFields(getClass());
        if (lista!=null) for (int i=0; i<lista.length; i++){
             // The array was sized from ormGetPropriedades, which covers custom fields, so index
             // 5+i stays in bounds.
             retorno[5+i] = this.getCustomFieldValue(lista[i].getNome());
        }
      return retorno;
    }

    @Override
    public String  getCampoId(){
      return "aa24id";
    }
    @Override

    public Long getValorId(){
      return this.aa24id;
    }

    @Override
    public void ormSetValorId(Long valor) {
      this.aa24id= valor;
    }
    @Override
    public String ormGetCampoVersao() {
      return "aa24versao";
    }

    @Override
    public void ormSetValorVersao(int versao) {
      this.setAa24versao(versao);
    }

    @Override
    public int ormGetValorVersao() {
      // Auto-unboxing throws a NullPointerException if the version read from the database is null.
      return this.aa24versao;
    }

    @Override
    public PropriedadeVO[]  ormGetPropriedades(){
      PropriedadeCustom[] lista = super.getCustomFields(getClass());
      // Without custom fields the shared base array is returned, so callers must not modify it.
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
      return grupoId + 0;
     }
    /* Cria Relacionamentos (Joins) */
   private List<Relacionamento> criaRelacionamentos() {
      List<Relacionamento> joins = new ArrayList<Relacionamento>(1);

      try {

         Relacionamento r = new Relacionamento();

         //Criando Join para tag: joinName
         r = new Relacionamento();
         r.setJoinName("aa241s");
         // Marked as cascade, so ormGetRelacionamentosCascade returns this join and the child
         // records are saved with this one.
         r.setCascadeJoin(true);
         Aa241 refAa241s = new Aa241();
         r.setEntidadeDoParametro(refAa241s);
         r.setColunaObjeto("aa24id");
         r.setColunaParametro("aa241manutencao");
         // The lookup uses the runtime class of a new Aa241 as the parameter type, so addToAa241s
         // must accept exactly that class.
         Method mAa241s = getClass().getMethod("addToAa241s", refAa241s.getClass());
         r.setMetodo(mAa241s);
         joins.add(r);

          return Collections.unmodifiableList(joins);
      } catch (Exception e) {
          throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
      }
   }
   /* devolve todos os relacionamentos (JOINs) configurados para a classe */
   public List<Relacionamento> ormGetAllRelacionamentos() {
       if(joins == null){
          joins = criaRelacionamentos();
    }
    return joins;
   }
    @Override
    public List<Collection> ormGetRegistrosCascade() {
      List<Collection> collections = new ArrayList<Collection>();
      // An unloaded collection is left out, so saving a record whose children were never touched
      // leaves them unchanged.
      if(!(aa241s instanceof EmptySet)){
         collections.add(aa241s);
      }
      return collections;
    }

   /* devolve o relacionamento (JOIN) referente ao nome solicitado */
   public Relacionamento ormGetRelacionamentoByName(String join) throws Exception {
      if(joins == null){
          joins = criaRelacionamentos();
    }
    for(Relacionamento rel : joins){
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
    List<Relacionamento> cascadeJoins = new ArrayList<Relacionamento>();
      for(Relacionamento rel : joins){
         if(rel.isCascadeJoin())
           cascadeJoins.add(rel);
    }
      return cascadeJoins;
   }
    /* Método específico de VO */
    public boolean equals(Object obj){
      if(isLazy()){
         loadLazy();
      }

      if (this == obj)
          return true;
     if(null == obj)
         return false;
        if (getClass() != obj.getClass())
           return false;
        final Aa24 other = (Aa24) obj;

    // Two records are equal when their version numbers match, even with different ids; with both
    // null they are also equal.
    if (aa24numversao == null) {
        if (other.getAa24numversao() != null)
        return false;
     } else if (!aa24numversao.equals(other.getAa24numversao()))
    return false;

      return true;
    }

    @Override
    public int hashCode(){
      if(isLazy()){
         loadLazy();
      }

      StringBuffer sb = new StringBuffer("");
      //Valores para o hash calculado
      sb.append(aa24numversao == null ? "" : aa24numversao );

      return sb.toString().hashCode();
    }

    @Override
    public String toString(){
      if(isLazy()){
         loadLazy();
      }

      int cont = 0;
     StringBuilder linha = new StringBuilder();
     Object[] valores = this.ormGetValores();
         // Only the five base properties are printed; custom fields are left out even though
         // valores holds them.
         for(PropriedadeVO vo : propriedades){
          if(cont != 0){
                linha.append(";");
             }
              linha.append(vo.getNome()).append("=").append(valores[cont]);
             cont++;
         }

     return linha.toString();

   }

     public void validar() throws ValidacaoCadastroException {

       /* A chamada deste método normalmente irá ocorrer imediatamente antes do insert/update no banco de dados.
          O programador pode colocar aqui, validações (as mais simples possíveis), que o componente irá
          impedir o registro quando não forem atendidas. Vão outras validações, o programador pode fazer nos métodos
          setters, antes de setar, ou num método de validação extra, que depois seja chamado por dentro desse método.
          É importante entender que apenas deve ser deixado na camada de Entidade, validações que não dependam de
          informações de outra entidade. */
      }

}
