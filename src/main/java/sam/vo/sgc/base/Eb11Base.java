package sam.vo.sgc.base;

import java.lang.reflect.Method;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import sam.vo.sgc.Eb11;

/**
 * Classe VO base da Entidade Multitec EB11.
 */
public abstract class Eb11Base extends EntidadeMultitec{
	/**
	 * Mapeamento dos campos da base de dados
	 * para a classe em questão.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
	
	
		new PropriedadeVO("eb11id", java.sql.Types.BIGINT)
	
	,
		new PropriedadeVO("eb11versao", java.sql.Types.INTEGER)
	
	,
		new PropriedadeVO("eb11empresa", java.sql.Types.BIGINT)
	
	,
		new PropriedadeVO("eb11chave", java.sql.Types.VARCHAR)
	
	,
		new PropriedadeVO("eb11ano", java.sql.Types.INTEGER)
	
	,
		new PropriedadeVO("eb11mes", java.sql.Types.INTEGER)
	
	,
		new PropriedadeVO("eb11grupo", java.sql.Types.INTEGER)
	
	,
		new PropriedadeVO("eb11titulo", java.sql.Types.VARCHAR)
	
	,
		new PropriedadeVO("eb11texto", java.sql.Types.VARCHAR)
	
	,
		new PropriedadeVO("eb11du", java.sql.Types.VARCHAR)
	
	,
		new PropriedadeVO("eb11nv", java.sql.Types.INTEGER)
	
	};

	/**
	 * Lista utilizada para gerenciar os possíveis relacionamentos/JOINs com outras entidades
	 */
	private List<Relacionamento> joins;
	
	
	

	protected java.lang.Long eb11id;
	

	protected java.lang.Integer eb11versao;
	

	
	/**
	 * Coluna Empresa (eb11empresa)
	 */
	protected sam.vo.cadastro.Aa65 aa65;
	
	
	

	protected java.lang.String eb11chave;
	

	protected java.lang.Integer eb11ano;
	

	protected java.lang.Integer eb11mes;
	

	protected java.lang.Integer eb11grupo;
	

	protected java.lang.String eb11titulo;
	

	protected java.lang.String eb11texto;
	

	protected java.lang.String eb11du;
	

	protected java.lang.Integer eb11nv;
	

	
	/**
	 * Cria um novo objeto EB11 identificado por <b>eb11id</b>
	 * 
	 * @param eb11id Identificador da Entidade 
	 * @param lazy Carregamento Lazy.
	 */
	public Eb11Base(java.lang.Long eb11id,boolean lazy) { 
		super(lazy);
		this.eb11id = eb11id;
		
		
		this.eb11versao = 1;
		
		
		

	}

	
	


	/**
	 * Obtém o identificador do registro 
	 *
	 */
	public java.lang.Long getEb11id() {
		  

		
		return eb11id;
	}

	/**
	 * Atribui o valor para o identificador do registro
	 *
	 * @param eb11id Valor para o identificador do registro.
	 */
	public void setEb11id(java.lang.Long eb11id) {
		this.eb11id = eb11id;
	}
	

	


	/**
	 * Obtém o campo Versão
	 *
	 */
	public java.lang.Integer getEb11versao() {
		  
		if(isLazy()){
			loadLazy();
		}
		
		return eb11versao;
	}

	/**
	 * Atribui o valor para o campo Versão
	 *
	 * @param eb11versao Valor para o campo Versão
	 */
	public void setEb11versao(java.lang.Integer eb11versao) {
		  
		if(isLazy()){
			loadLazy();
		}
		
		
		// A change is reported only when the record has an id and the value differs from the
		// current one. The 2 is this column's position in propriedades, counting from zero. The
		// other setters follow the same pattern with positions 3 to 11.
		if(getValorId() != null && !isEquals(this.eb11versao, eb11versao)){

			informeAlteracao(2);

		}
		this.eb11versao = eb11versao;
		
	}
	

	
	/**
	 * Obtém o valor para o campo Empresa
	 *
	 */
	public sam.vo.cadastro.Aa65 getAa65() {
		  
		if(isLazy()){
			loadLazy();
		}
		
		return aa65;
	}

	/**
	 * Atribui o valor para o campo Empresa
	 *
	 * @param aa65 Valor para o campo Empresa
	 */
	public void setAa65(sam.vo.cas.base.Aa65Base aa65) {
		  
		if(isLazy()){
			loadLazy();
		}
		
		
		if(getValorId() != null && !isEquals(this.aa65, aa65)){

			informeAlteracao(3);

		}
		// The parameter type is Aa65Base, but the field holds Aa65. Passing any other Aa65Base
		// subclass fails with ClassCastException.
		this.aa65 = (Aa65)aa65;
		
	}
	
	

	


	/**
	 * Obtém o campo Chave
	 *
	 */
	public java.lang.String getEb11chave() {
		  
		if(isLazy()){
			loadLazy();
		}
		
		return eb11chave;
	}

	/**
	 * Atribui o valor para o campo Chave
	 *
	 * @param eb11chave Valor para o campo Chave
	 */
	public void setEb11chave(java.lang.String eb11chave) {
		  
		if(isLazy()){
			loadLazy();
		}
		
		
		if(getValorId() != null && !isEquals(this.eb11chave, eb11chave)){

			informeAlteracao(4);

		}
		this.eb11chave = eb11chave;
		
	}
	

	


	/**
	 * Obtém o campo Ano
	 *
	 */
	public java.lang.Integer getEb11ano() {
		  
		if(isLazy()){
			loadLazy();
		}
		
		return eb11ano;
	}

	/**
	 * Atribui o valor para o campo Ano
	 *
	 * @param eb11ano Valor para o campo Ano
	 */
	public void setEb11ano(java.lang.Integer eb11ano) {
		  
		if(isLazy()){
			loadLazy();
		}
		
		
		if(getValorId() != null && !isEquals(this.eb11ano, eb11ano)){

			informeAlteracao(5);

		}
		this.eb11ano = eb11ano;
		
	}
	

	


	/**
	 * Obtém o campo Mês
	 *
	 */
	public java.lang.Integer getEb11mes() {
		  
		if(isLazy()){
			loadLazy();
		}
		
		return eb11mes;
	}

	/**
	 * Atribui o valor para o campo Mês
	 *
	 * @param eb11mes Valor para o campo Mês
	 */
	public void setEb11mes(java.lang.Integer eb11mes) {
		  
		if(isLazy()){
			loadLazy();
		}
		
		
		if(getValorId() != null && !isEquals(this.eb11mes, eb11mes)){

			informeAlteracao(6);

		}
		this.eb11mes = eb11mes;
		
	}
	

	


	/**
	 * Obtém o campo Grupo
	 *
	 */
	public java.lang.Integer getEb11grupo() {
		  
		if(isLazy()){
			loadLazy();
		}
		
		return eb11grupo;
	}

	/**
	 * Atribui o valor para o campo Grupo
	 *
	 * @param eb11grupo Valor para o campo Grupo
	 */
	public void setEb11grupo(java.lang.Integer eb11grupo) {
		  
		if(isLazy()){
			loadLazy();
		}
		
		
		if(getValorId() != null && !isEquals(this.eb11grupo, eb11grupo)){

			informeAlteracao(7);

		}
		this.eb11grupo = eb11grupo;
		
	}
	

	


	/**
	 * Obtém o campo Título
	 *
	 */
	public java.lang.String getEb11titulo() {
		  
		if(isLazy()){
			loadLazy();
		}
		
		return eb11titulo;
	}

	/**
	 * Atribui o valor para o campo Título
	 *
	 * @param eb11titulo Valor para o campo Título
	 */
	public void setEb11titulo(java.lang.String eb11titulo) {
		  
		if(isLazy()){
			loadLazy();
		}
		
		
		if(getValorId() != null && !isEquals(this.eb11titulo, eb11titulo)){

			informeAlteracao(8);

		}
		this.eb11titulo = eb11titulo;
		
	}
	

	


	/**
	 * Obtém o campo Texto
	 *
	 */
	public java.lang.String getEb11texto() {
		  
		if(isLazy()){
			loadLazy();
		}
		
		return eb11texto;
	}

	/**
	 * Atribui o valor para o campo Texto
	 *
	 * @param eb11texto Valor para o campo Texto
	 */
	public void setEb11texto(java.lang.String eb11texto) {
		  
		if(isLazy()){
			loadLazy();
		}
		
		
		if(getValorId() != null && !isEquals(this.eb11texto, eb11texto)){

			informeAlteracao(9);

		}
		this.eb11texto = eb11texto;
		
	}
	

	


	/**
	 * Obtém o campo DU
	 *
	 */
	public java.lang.String getEb11du() {
		  
		if(isLazy()){
			loadLazy();
		}
		
		return eb11du;
	}

	/**
	 * Atribui o valor para o campo DU
	 *
	 * @param eb11du Valor para o campo DU
	 */
	public void setEb11du(java.lang.String eb11du) {
		  
		if(isLazy()){
			loadLazy();
		}
		
		
		if(getValorId() != null && !isEquals(this.eb11du, eb11du)){

			informeAlteracao(10);

		}
		this.eb11du = eb11du;
		
	}
	

	


	/**
	 * Obtém o campo Nível
	 *
	 */
	public java.lang.Integer getEb11nv() {
		  
		if(isLazy()){
			loadLazy();
		}
		
		return eb11nv;
	}

	/**
	 * Atribui o valor para o campo Nível
	 *
	 * @param eb11nv Valor para o campo Nível
	 */
	public void setEb11nv(java.lang.Integer eb11nv) {
		  
		if(isLazy()){
			loadLazy();
		}
		
		
		if(getValorId() != null && !isEquals(this.eb11nv, eb11nv)){

			informeAlteracao(11);

		}
		this.eb11nv = eb11nv;
		
	}
	




	
	/**
	 * Efetua a carga do conjunto de dados obtidos a partir da execução de uma SQL.
	 *
	 * @param control Resultado da execução da SQL para esta entidade
	 * @param contador Inicial da lista de colunas desta entidade
	 * @throws Exception Caso ocorra alguma Inconsistência.
	 */
	public void ormQueryCreate(IResultSetControl control, int contador) throws Exception{

		
		// Columns are read at fixed offsets from contador, in the same order as the propriedades
		// array: id at +0, versao at +1, up to eb11nv at +10. Reordering either side shifts every
		// value into the wrong field.
		this.eb11id = control.getLong(contador+0);
		

		

		
		this.eb11versao = control.getInteger(contador+1);
		
		
		

		
		// Only the company id is read here. The Aa65 is built as a lazy stub and is loaded from
		// the database the first time one of its lazy-checked members is used.
		this.aa65 = new Aa65(control.getLong(contador+2),true);
		

		

		
		this.eb11chave = control.getString(contador+3);
		
		
		

		
		this.eb11ano = control.getInteger(contador+4);
		
		
		

		
		this.eb11mes = control.getInteger(contador+5);
		
		
		

		
		this.eb11grupo = control.getInteger(contador+6);
		
		
		

		
		this.eb11titulo = control.getString(contador+7);
		
		
		

		
		this.eb11texto = control.getString(contador+8);
		
		
		

		
		this.eb11du = control.getString(contador+9);
		
		
		

		
		this.eb11nv = control.getInteger(contador+10);
		
		
		


			
			 	  

			
			// Custom fields follow the eleven mapped columns, so custom field i is read at
			// contador+11+i. The order must match the order that getCustomFields returns.
			PropriedadeCustom[] cf = super.getCustomFields(this.getClass());
			
			if(cf != null){
				
				
			
				
				for(int i=0;i<cf.length;i++){
					
					
					// The false argument is passed on every custom value set during the load, the
					// same as in ormDuplicarLazy.
					setCustomFieldValue(cf[i].getNome(),control.getObject(contador+11+i, MultiSQLType.NO_TYPED),false);
					
					
				}
				
				
				
				
			}
			
			
			

	}

	/**
	 * Este método é utilizado para realizar a carga desta instância, nos casos de utilização do padrão
	 * Lazy Load
	 */
	private void loadLazy()
	{

		EntidadeMultitecDAO dao;
		try {
			dao = new EntidadeMultitecDAO();

			// The entity is fetched again by its own class and id. A lazy instance therefore needs
			// a non-null eb11id before any lazy-checked getter or setter is called.
			EntidadeMultitec entidadeLazy = dao.getInstancia(this.getClass(), this.getValorId());

			if(entidadeLazy == null ){
				// A missing row is reported with the class name and id. This exception is thrown
				// inside the try, so the catch below wraps it again.
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			}

			this.ormDuplicarLazy(entidadeLazy);

			// isLazy is cleared only after every value has been copied. If the copy fails, the
			// instance stays lazy and the next access tries the load again.
			this.isLazy = false;

		}
		catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}

	}
	
	
	/**
	 * Duplica os valores de uma instância na entidade atual. Este método é utilizado nos casos em que
	 * os relacionamento do tipo Lazy são resolvidos
	 * 
	 * @param entidadeCarregada Entidade Lazy carregada
	 */
	public void ormDuplicarLazy(EntidadeMultitec entidadeCarregada){
		
		PropriedadeCustom[] cf;
		
		// The cast assumes the loaded instance is an Eb11, which holds because loadLazy requests
		// this.getClass(). Any other EntidadeMultitec raises ClassCastException.
		Eb11 se = (Eb11)entidadeCarregada;
		
		// Fields are assigned directly rather than through the setters. That keeps
		// informeAlteracao from being triggered and avoids going back into loadLazy.
		this.eb11id = se.eb11id;
		
		
		
		
		this.eb11versao = se.eb11versao;
		
		
		
		

		this.aa65 = se.aa65;
		
		
		
		
		this.eb11chave = se.eb11chave;
		
		
		
		
		this.eb11ano = se.eb11ano;
		
		
		
		
		this.eb11mes = se.eb11mes;
		
		
		
		
		this.eb11grupo = se.eb11grupo;
		
		
		
		
		this.eb11titulo = se.eb11titulo;
		
		
		
		
		this.eb11texto = se.eb11texto;
		
		
		
		
		this.eb11du = se.eb11du;
		
		
		
		
		this.eb11nv = se.eb11nv;
		
		
		
		
		
		 	  

		cf = super.getCustomFields(this.getClass());
		
		if(cf != null){
			
			for(int i=0;i<cf.length;i++){
				
				this.setCustomFieldValue(cf[i].getNome(),se.getCustomFieldValue(cf[i].getNome()), false);
				
			}
		}
		
	}


	/**
	 * Retorna os valores dos campos desta entidade, na ordem do mapeamento de propriedades.
	 */
	public java.lang.Object[] ormGetValores(){

		// The array is sized from ormGetPropriedades, so it includes slots for grouped custom
		// fields when any exist. With none, the length is 11.
		java.lang.Object[] valores = new java.lang.Object[this.ormGetPropriedades().length];

	
		
		valores[0] = this.getEb11id();
		
		

		
		valores[1] = this.getEb11versao();
		
		

		
		// The company is stored by id only. A null Aa65 gives a null column value.
		valores[2] = (this.getAa65() == null ? null : this.getAa65().getValorId());
		
		

		
		valores[3] = this.getEb11chave();
		
		

		
		valores[4] = this.getEb11ano();
		
		

		
		valores[5] = this.getEb11mes();
		
		

		
		valores[6] = this.getEb11grupo();
		
		

		
		valores[7] = this.getEb11titulo();
		
		

		
		valores[8] = this.getEb11texto();
		
		

		
		valores[9] = this.getEb11du();
		
		

		
		valores[10] = this.getEb11nv();
		
		
		
		
		
				PropriedadeCustom[] cf = super.getCustomFields(this.getClass());
				
				if(cf != null){
				
					
					
				
					
					for(int i=0;i<cf.length;i++){
						
						// Custom values start at index 11, directly after eb11nv. This mirrors the
						// read offset used in ormQueryCreate.
						valores[11+i] = this.getCustomFieldValue(cf[i].getNome());
						
						
					}
					
					
					
				}
				
				
		return valores;
	}


	/**
	 * Retorna o nome da coluna com o Identificador desta entidade
	 *
	 */
	public String getCampoId() {

		return "eb11id";
	}

	/**
	 * Retorna o valor para o Identificador desta entidade
	 */
	public java.lang.Long getValorId() {

		return eb11id;
	}

	/**
	 * Atribui o valor para o campo Identificador desta entidade
	 *
	 * @param value Valor para o campo Identificador.
	*/
	public void ormSetValorId(java.lang.Long value) {

		this.eb11id = value;
	}

	
	/**
	 * Retorna o nome da coluna para o campo de controle de versão desta entidade
	 *
	 */
	public String ormGetCampoVersao(){

		return "eb11versao";
	}

	/**
	 * Seta o valor do campo do controle da versão desta entidade
	 *
	 * @param versao Informe o valor para a versão.
	 */
	public void ormSetValorVersao(int versao){

		// This goes through the setter, so a record that already has an id reports a change to the
		// versao column.
		this.setEb11versao(versao);
	}
	
	/**
	 * Retorna o valor do campo versao desta entidade
	 */
	public int ormGetValorVersao(){

		// The Integer is auto-unboxed, so a null eb11versao throws NullPointerException. New
		// instances start at 1 in the constructor.
		return this.eb11versao;
	}
	
	/**
	 * Obtém o mapeamento dos campos da base de dados
	 * para a classe em questão.
	 * 
	 * Para entidades que possuem campos customizados, deve-se verificar
	 * também, a existência de campos agrupados.
	 */
	public PropriedadeVO[] ormGetPropriedades(){
		
		
		if(super.getCustomFields(this.getClass()) != null){
								
			return this.criaPropriedadesAgrupadas(this.propriedades);
		}
		
		return this.propriedades;
	}

	/**
	 * Retorna o nome da sequencia para esta entidade
	 */
	public String ormGetSequenceName() {

		return "eb_sequence";
	}

	/**
	 * Retorna o índice da coluna do Identificador nos casos de Consultas SQL
	 * que utilizam JOINs.
	 * 
	 * <b>Regra de utilização:</b> <br>
	 * Nos casos em que a consulta SQL não tiver JOIN deve-se informar o valor padrão
	 * setado para o parâmetro <i>indice</i> - 0 (Zero).
	 * 
	 * @param indice JOIN's que estarão presentes na consulta SQL.
	 * 
	 */
	public int ormGetIndexId(int indice){

		// The id is the first column of this entity, so its index is just the JOIN offset. For
		// example, indice 0 gives 0, and indice 11 gives 11.
		return  0 + indice;
	}

	/**
	 * Efetua a criação dos relacionamentos/JOIN's para a entidade, os
	 * relacionamentos devem conter a informação da Entidade, as Colunas
	 * e o Método de execução.
	 *
	 */
	private List<Relacionamento> criaRelacionamentos(){

		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(1);

		try{

			Relacionamento relacionamento;
			
			relacionamento = new Relacionamento();
			

			// Instancia um novo Relacionamento
			relacionamento = new Relacionamento();
			
			relacionamento.setJoinName("aa65");
			
			relacionamento.setEntidadeDoParametro(new sam.vo.cadastro.Aa65());
			relacionamento.setColunaObjeto("eb11empresa");
			relacionamento.setColunaParametro("aa65id");
			
			// The setter is looked up by name and by the Aa65Base parameter type. Renaming setAa65
			// or changing its parameter makes this throw, and the catch turns that into a
			// RuntimeException.
			Method m = this.getClass().getMethod("setAa65",new Class[]{sam.vo.cas.base.Aa65Base.class});
			relacionamento.setMetodo(m);
			relacionamentos.add(relacionamento);
			
			
			

		}catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}

		// The list is unmodifiable, so callers cannot change the cached joins.
		return Collections.unmodifiableList(relacionamentos);

	}


	/**
	 * Obtém a lista de relacionamentos para esta entidade.
	 */
	public List<Relacionamento> ormGetAllRelacionamentos() {

		// The relationship list is built on first use and cached per instance. The same check is
		// repeated in the other relationship methods.
		if(this.joins ==null){

			// Cria a lista de relacionamentos para esta entidade
			joins= criaRelacionamentos();
		}

		return joins;
	}

	/**
	 * Obtém a lista de registros que devem efetuar operações em cascata para a
	 * atual entidade. Esta entidade não possui registros em cascata.
	 */
	@SuppressWarnings("unchecked")
	public List<Collection> ormGetRegistrosCascade() {

		


		return null;


	}

	/**
	 * Retorna o relacionamento desta entidade cujo JoinName é igual ao passado
	 * 
	 */
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception{

		if(this.joins ==null){

			// Cria a lista de relacionamentos para esta entidade
			joins= criaRelacionamentos();
		}

		for(Relacionamento r:joins){

			// JOIN names are matched ignoring case. If nothing matches, the method returns null.
			if(r.getJoinName().equalsIgnoreCase(joinName))
				return r;
		}

		return null;

	}

	/**
	 * Obtém a lista de relacionamentos para esta entidade
	 * que possuam CASCATA.
	 * 
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {

		if(this.joins ==null){

			// Cria a lista de relacionamentos para esta entidade
			joins= criaRelacionamentos();
		}

		List<Relacionamento> lista = new ArrayList<Relacionamento>();

		for(Relacionamento r:joins){

			if(r.isCascadeJoin())
				lista.add(r);
		}

		return lista;
	}

	/**
	 * Compara esta instância com o objeto informado. Somente a própria instância é considerada igual.
	 *
	 * @param obj Objeto a ser comparado com esta instância.
	 * 
	 * @return <code>true</code> caso seja a mesma instância.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if(this.isLazy()){
			this.loadLazy();
		}
		// Only the same instance counts as equal. Two objects of the same class with the same id
		// are still not equal.
		if (this == obj) return true;
		if (null == obj) return false;
		if (getClass() != obj.getClass())
			return false;

		
		return false;
		

	}

	
	/**
	 *
	 * Retorna o hashCode desta entidade
	 * 
	 */
	@Override
	public int hashCode()
	{

		if(this.isLazy()){
			this.loadLazy();
		}
		
		// The hash stays the one inherited from the superclass, in line with identity-only
		// equality.
		return super.hashCode();

	}


	/**
	 * Retorna todos os valores para esta entidade em forma de String, no formato
	 * <i>nome=valor</i> separados por ';'.
	 */
	@Override
	public String toString() {

		if(this.isLazy()){
			this.loadLazy();
		}
		
		int i = 0;
		
		StringBuilder sb = new StringBuilder();
		
		Object[] valores  = this.ormGetValores();
		
		
		// Only the base propriedades are iterated, so custom field values present in valores are
		// left out of the text.
		for(PropriedadeVO p:propriedades){
			
			if(i!=0){
				sb.append(";");
			}
			
			sb.append(p.getNome()).append("=").append(valores[i]);
			i++;
			
		}
		
		
		return sb.toString();
		
	}
	

	public void validar() throws ValidacaoCadastroException{


	}

}
