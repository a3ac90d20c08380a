package sam.vo.sgc.base;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa19;
import sam.vo.cas.base.Aa19Base;
import sam.vo.sgc.Eb30;
import sam.vo.sgc.Eb301;

/**
 * Classe VO base da Entidade Multitec EB301.
 */
public abstract class Eb301Base extends EntidadeMultitec{
	/**
	 * Mapeamento dos campos da base de dados
	 * para a classe em questão.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
	
	
		new PropriedadeVO("eb301id", java.sql.Types.BIGINT)
	
	,
		new PropriedadeVO("eb301versao", java.sql.Types.INTEGER)
	
	,
		new PropriedadeVO("eb301lct", java.sql.Types.BIGINT)
	
	,
		new PropriedadeVO("eb301conta", java.sql.Types.BIGINT)
	
	,
		new PropriedadeVO("eb301valor", java.sql.Types.DOUBLE)
	
	,
		new PropriedadeVO("eb301dc", java.sql.Types.VARCHAR)
	
	};

	/**
	 * Lista utilizada para gerenciar os possíveis relacionamentos/JOINs com outras entidades
	 */
	private List<Relacionamento> joins;
	
	
	

	protected java.lang.Long eb301id;
	

	protected java.lang.Integer eb301versao;
	

	
	protected sam.vo.sgc.Eb30 eb30;
	
	
	
	protected sam.vo.cadastro.Aa19 aa19;
	
	
	

	protected sam.types.Decimal eb301valor;
	

	protected java.lang.String eb301dc;
	

	
	/**
	 * Cria um novo objeto EB301 identificado por <b>eb301id</b>
	 * 
	 * @param eb301id Identificador da Entidade 
	 * @param lazy Carregamento Lazy.
	 */
	public Eb301Base(java.lang.Long eb301id,boolean lazy) { 
		super(lazy);
		this.eb301id = eb301id;
		
		
		this.eb301versao = 1;
		
		
		

	}

	
	


	/**
	 * Obtém o identificador do registro 
	 *
	 */
	public java.lang.Long getEb301id() {
		  

		
		return eb301id;
	}

	/**
	 * Atribui o valor para o identificador do registro
	 *
	 * @param eb301id Valor para o identificador do registro.
	 */
	public void setEb301id(java.lang.Long eb301id) {
		this.eb301id = eb301id;
	}
	

	


	/**
	 * Obtém o campo Versão
	 *
	 */
	public java.lang.Integer getEb301versao() {
		  
		if(isLazy()){
			loadLazy();
		}
		
		return eb301versao;
	}

	/**
	 * Atribui o valor para o campo Versão
	 *
	 * @param eb301versao Valor para o campo Versão
	 */
	public void setEb301versao(java.lang.Integer eb301versao) {
		  
		if(isLazy()){
			loadLazy();
		}
		
		
		if(getValorId() != null && !isEquals(this.eb301versao, eb301versao)){

			informeAlteracao(2);

		}
		this.eb301versao = eb301versao;
		
	}
	

	
	/**
	 * Obtém o valor para o campo Lançamento (eb301lct)
	 *
	 */
	public sam.vo.sgc.Eb30 getEb30() {
		  
		if(isLazy()){
			loadLazy();
		}
		
		return eb30;
	}

	/**
	 * Atribui o valor para o campo Lançamento (eb301lct)
	 *
	 * @param eb30 Valor para o campo Lançamento
	 */
	public void setEb30(Eb30Base eb30) {
		  
		if(isLazy()){
			loadLazy();
		}
		
		
		if(getValorId() != null && !isEquals(this.eb30, eb30)){

			informeAlteracao(3);

		}
		// The field holds Eb30, so any other Eb30Base subclass fails the cast.
		this.eb30 = (Eb30)eb30;
		
	}
	
	

	

	
	/**
	 * Obtém o valor para o campo Conta (eb301conta)
	 *
	 */
	public sam.vo.cadastro.Aa19 getAa19() {
		  
		if(isLazy()){
			loadLazy();
		}
		
		return aa19;
	}

	/**
	 * Atribui o valor para o campo Conta (eb301conta)
	 *
	 * @param aa19 Valor para o campo Conta
	 */
	public void setAa19(sam.vo.cas.base.Aa19Base aa19) {
		  
		if(isLazy()){
			loadLazy();
		}
		
		
		if(getValorId() != null && !isEquals(this.aa19, aa19)){

			informeAlteracao(4);

		}
		// The field holds Aa19, so any other Aa19Base subclass fails the cast.
		this.aa19 = (Aa19)aa19;
		
	}
	
	

	

	


	/**
	 * Obtém o campo Valor
	 *
	 */
	public sam.types.Decimal getEb301valor() {
		  
		if(isLazy()){
			loadLazy();
		}
		
		return eb301valor;
	}

	/**
	 * Atribui o valor para o campo Valor
	 *
	 * @param eb301valor Valor para o campo Valor
	 */
	public void setEb301valor(sam.types.Decimal eb301valor) {
		  
		if(isLazy()){
			loadLazy();
		}
		
		
		if(getValorId() != null && !isEquals(this.eb301valor, eb301valor)){

			informeAlteracao(5);

		}
		this.eb301valor = eb301valor;
		
	}
	

	


	/**
	 * Obtém o campo eb301dc
	 *
	 */
	public java.lang.String getEb301dc() {
		  
		if(isLazy()){
			loadLazy();
		}
		
		return eb301dc;
	}

	/**
	 * Atribui o valor para o campo eb301dc
	 *
	 * @param eb301dc Valor para o campo eb301dc
	 */
	public void setEb301dc(java.lang.String eb301dc) {
		  
		if(isLazy()){
			loadLazy();
		}
		
		
		if(getValorId() != null && !isEquals(this.eb301dc, eb301dc)){

			informeAlteracao(6);

		}
		this.eb301dc = eb301dc;
		
	}
	




	
	/**
	 * Efetua a carga do conjunto de dados obtidos a partir da execução de uma SQL.
	 *
	 * @param control Resultado da execução da SQL para esta entidade
	 * @param contador Inicial da lista de colunas desta entidade
	 * @throws Exception Caso ocorra alguma Inconsistência.
	 */
	public void ormQueryCreate(IResultSetControl control, int contador) throws Exception{

		
		// Offsets must follow the propriedades order: id, versao, eb30, aa19, valor, then dc at
		// +5.
		this.eb301id = control.getLong(contador+0);
		

		

		
		this.eb301versao = control.getInteger(contador+1);
		
		
		

		
		// Both related rows are created as lazy stubs holding only their ids. They are not loaded
		// until first used.
		this.eb30 = new Eb30(control.getLong(contador+2),true);
		

		

		

		
		this.aa19 = new Aa19(control.getLong(contador+3),true);
		

		

		
		// eb301valor is mapped as DOUBLE in propriedades but is read and held as a Decimal.
		this.eb301valor = control.getDecimal(contador+4);
		
		
		

		
		this.eb301dc = control.getString(contador+5);
		
		
		


			
			 	  

			
			PropriedadeCustom[] cf = super.getCustomFields(this.getClass());
			
			if(cf != null){
				
				
			
				
				for(int i=0;i<cf.length;i++){
					
					
					// Custom fields start at contador+6, right after eb301dc.
					setCustomFieldValue(cf[i].getNome(),control.getObject(contador+6+i, MultiSQLType.NO_TYPED),false);
					
					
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

			// The reload is done by class and eb301id, so the id must be set before any
			// lazy-checked access.
			EntidadeMultitec entidadeLazy = dao.getInstancia(this.getClass(), this.getValorId());

			if(entidadeLazy == null ){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			}

			this.ormDuplicarLazy(entidadeLazy);

			// The lazy flag is cleared only after the copy has succeeded.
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
		
		// The cast relies on the loaded instance being an Eb301.
		Eb301 se = (Eb301)entidadeCarregada;
		
		// Direct field assignment is used here so that no change notification or lazy reload
		// happens while copying.
		this.eb301id = se.eb301id;
		
		
		
		
		this.eb301versao = se.eb301versao;
		
		
		
		

		this.eb30 = se.eb30;
		
		
		
		

		this.aa19 = se.aa19;
		
		
		
		
		this.eb301valor = se.eb301valor;
		
		
		
		
		this.eb301dc = se.eb301dc;
		
		
		
		
		
		 	  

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

		java.lang.Object[] valores = new java.lang.Object[this.ormGetPropriedades().length];

	
		
		valores[0] = this.getEb301id();
		
		

		
		valores[1] = this.getEb301versao();
		
		

		
		// Each relationship is stored as its id, or null when the related object is missing.
		valores[2] = (this.getEb30() == null ? null : this.getEb30().getValorId());
		
		

		
		valores[3] = (this.getAa19() == null ? null : this.getAa19().getValorId());
		
		

		
		valores[4] = this.getEb301valor();
		
		

		
		valores[5] = this.getEb301dc();
		
		
		
		
		
				PropriedadeCustom[] cf = super.getCustomFields(this.getClass());
				
				if(cf != null){
				
					
					
				
					
					for(int i=0;i<cf.length;i++){
						
						// Custom values go at index 6+i, matching the read offset in
						// ormQueryCreate.
						valores[6+i] = this.getCustomFieldValue(cf[i].getNome());
						
						
					}
					
					
					
				}
				
				
		return valores;
	}


	/**
	 * Retorna o nome da coluna com o Identificador desta entidade
	 *
	 */
	public String getCampoId() {

		return "eb301id";
	}

	/**
	 * Retorna o valor para o Identificador desta entidade
	 */
	public java.lang.Long getValorId() {

		return eb301id;
	}

	/**
	 * Atribui o valor para o campo Identificador desta entidade
	 *
	 * @param value Valor para o campo Identificador.
	*/
	public void ormSetValorId(java.lang.Long value) {

		this.eb301id = value;
	}

	
	/**
	 * Retorna o nome da coluna para o campo de controle de versão desta entidade
	 *
	 */
	public String ormGetCampoVersao(){

		return "eb301versao";
	}

	/**
	 * Seta o valor do campo do controle da versão desta entidade
	 *
	 * @param versao Informe o valor para a versão.
	 */
	public void ormSetValorVersao(int versao){

		this.setEb301versao(versao);
	}
	
	/**
	 * Retorna o valor do campo versao desta entidade
	 */
	public int ormGetValorVersao(){

		// A null eb301versao throws NullPointerException when unboxed.
		return this.eb301versao;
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

		return  0 + indice;
	}

	/**
	 * Efetua a criação dos relacionamentos/JOIN's para a entidade, os
	 * relacionamentos devem conter a informação da Entidade, as Colunas
	 * e o Método de execução.
	 *
	 */
	private List<Relacionamento> criaRelacionamentos(){

		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);

		try{

			Relacionamento relacionamento;
			
			relacionamento = new Relacionamento();
			

			// Instancia um novo Relacionamento
			relacionamento = new Relacionamento();
			
			relacionamento.setJoinName("eb30");
			
			relacionamento.setEntidadeDoParametro(new sam.vo.sgc.Eb30());
			relacionamento.setColunaObjeto("eb301lct");
			relacionamento.setColunaParametro("eb30id");
			
			// The setters are found by name and parameter type. If either is renamed, building the
			// relationship list fails with a RuntimeException.
			Method m = this.getClass().getMethod("setEb30",new Class[]{Eb30Base.class});
			relacionamento.setMetodo(m);
			relacionamentos.add(relacionamento);
			
			

			// Instancia um novo Relacionamento
			relacionamento = new Relacionamento();
			
			relacionamento.setJoinName("aa19");
			
			relacionamento.setEntidadeDoParametro(new sam.vo.cadastro.Aa19());
			relacionamento.setColunaObjeto("eb301conta");
			relacionamento.setColunaParametro("aa19id");
			
			m = this.getClass().getMethod("setAa19",new Class[]{sam.vo.cas.base.Aa19Base.class});
			relacionamento.setMetodo(m);
			relacionamentos.add(relacionamento);
			
			
			

		}catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}

		return Collections.unmodifiableList(relacionamentos);

	}


	/**
	 * Obtém a lista de relacionamentos para esta entidade.
	 */
	public List<Relacionamento> ormGetAllRelacionamentos() {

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
	 * Compara esta instância com o objeto informado pelos identificadores de eb30 e aa19.
	 *
	 * @param obj Objeto a ser comparado com esta instância.
	 * 
	 * @return <code>true</code> caso seja igual.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if(this.isLazy()){
			this.loadLazy();
		}
		if (this == obj) return true;
		if (null == obj) return false;
		if (getClass() != obj.getClass())
			return false;
		Eb301 other = (Eb301) obj;


		

		// Equality depends only on the eb30 and aa19 ids. Two rows with the same pair are equal
		// even when their own ids, values or dc differ.
		if(this.eb30 == null){

			// The other side is read through its getters, so it is loaded first if it is lazy.
			if(other.getEb30() != null)
				return false;

		}else{

			if(other.getEb30() == null)
				return false;

			

			// Compara os identificadores dos relacionamentos
			if(this.eb30.getValorId() == null){
				if(other.getEb30().getValorId() != null)
					return false;

			}else if(!this.eb30.getValorId().equals(other.getEb30().getValorId()))
				return false;


		}
		

		

		if(this.aa19 == null){

			if(other.getAa19() != null)
				return false;

		}else{

			if(other.getAa19() == null)
				return false;

			

			// Compara os identificadores dos relacionamentos
			if(this.aa19.getValorId() == null){
				if(other.getAa19().getValorId() != null)
					return false;

			}else if(!this.aa19.getValorId().equals(other.getAa19().getValorId()))
				return false;


		}
		

		
		return true;
		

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
		StringBuffer sb= new StringBuffer("");

		

		// The ids are concatenated without a separator. Pairs such as 1 and 23 versus 12 and 3
		// produce the same string, but this only causes a hash collision, not a false equality.
		sb.append(((this.eb30 != null && this.eb30.getValorId()!= null)?this.eb30.getValorId():""));
		

		

		sb.append(((this.aa19 != null && this.aa19.getValorId()!= null)?this.aa19.getValorId():""));
		

		

		
		
		
		return sb.toString().hashCode();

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
		
		
		// Only the six base properties are printed, and custom fields are left out.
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
