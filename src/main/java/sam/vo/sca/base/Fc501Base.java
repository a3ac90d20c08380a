/*
 * A persistence base for a record with 13 fixed columns plus optional custom fields, mapped to
 * fields in the order of the propriedades array: ormQueryCreate reads a result set in that order,
 * and ormGetValores writes values back in the same order. When built as lazy, every accessor
 * except the id getter first calls loadLazy, which fetches the full row by id through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters report a change only once an
 * id exists. The two foreign keys, to Fc50 and Fc51, are described by Relacionamento objects that
 * are built once and cached in joins. Equality and hashing use only the Fc50 id, the entry date
 * and the entry time.
 */
package sam.vo.sca.base;

import java.sql.Time;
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
import sam.vo.sca.Fc50;
import sam.vo.sca.Fc501;
import sam.vo.sca.Fc51;

public abstract class  Fc501Base extends EntidadeMultitec  {

	/**
	* Atributo de mapeamento: fc501id
	* Chave primária
	*/
	protected Long fc501id;

	/**
	* Atributo de mapeamento: fc501versao
	*/
	protected Integer fc501versao;

	/**
	* Atributo de mapeamento: fc501aces
	* Chave Estrangeira de fc50
	*/
	protected Fc50 fc50;

	/**
	* Atributo de mapeamento: fc501dataent
	* Data de Entrada
	*/
	protected java.util.Date fc501dataent;

	/**
	* Atributo de mapeamento: fc501horaent
	* Hora de Entrada
	*/
	protected Time fc501horaent;

	/**
	* Atributo de mapeamento: fc501datasai
	* Data de Saída
	*/
	protected java.util.Date fc501datasai;

	/**
	* Atributo de mapeamento: fc501horasai
	* Hora de Saída
	*/
	protected Time fc501horasai;

	/**
	* Atributo de mapeamento: fc501tipo
	* Chave Estrangeira de fc51
	*/
	protected Fc51 fc51;

	/**
	* Atributo de mapeamento: fc501motivo
	* Motivo
	*/
	protected String fc501motivo;

	/**
	* Atributo de mapeamento: fc501emprep
	* Empresa Representada
	*/
	protected String fc501emprep;

	/**
	* Atributo de mapeamento: fc501ativ
	* Atividade
	*/
	protected String fc501ativ;

	/**
	* Atributo de mapeamento: fc501cargo
	* Cargo
	*/
	protected String fc501cargo;

	/**
	* Atributo de mapeamento: fc501obs
	* Observação
	*/
	protected String fc501obs;

	/**
	 * Stays null until the first call of ormGetAllRelacionamentos, ormGetRelacionamentoByName or
	 * ormGetRelacionamentosCascade, which then build it with criaRelacionamentos and reuse it.
	 */
	private List<Relacionamento> joins;

	/**
	 * Possui as propriedades da tabela
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO( "fc501id",  Types.BIGINT ), 
		new PropriedadeVO( "fc501versao",  Types.INTEGER ), 
		new PropriedadeVO( "fc501aces",  Types.BIGINT ), 
		new PropriedadeVO( "fc501dataent",  Types.DATE ), 
		new PropriedadeVO( "fc501horaent",  Types.TIME ), 
		new PropriedadeVO( "fc501datasai",  Types.DATE ), 
		new PropriedadeVO( "fc501horasai",  Types.TIME ), 
		new PropriedadeVO( "fc501tipo",  Types.BIGINT ), 
		new PropriedadeVO( "fc501motivo",  Types.VARCHAR ), 
		new PropriedadeVO( "fc501emprep",  Types.VARCHAR ), 
		new PropriedadeVO( "fc501ativ",  Types.VARCHAR ), 
		new PropriedadeVO( "fc501cargo",  Types.VARCHAR ), 
		new PropriedadeVO( "fc501obs",  Types.VARCHAR )
	};

	/**
	 * Construtor
	 */
	public Fc501Base(Long fc501id, boolean lazy) {
		super(lazy);
		this.fc501id = fc501id;
		// A new instance starts at version 1; on a lazy instance this value is replaced when
		// loadLazy copies the stored row.
		fc501versao = 1;
	}

	
 	/**
 	 * Unlike the other getters, this one never triggers loadLazy, because loadLazy itself needs
 	 * the id to locate the row.
 	 */
 	public Long getFc501id(){
 		return fc501id;
 	}


	public void setFc501id(Long fc501id) {
 		this.fc501id = fc501id;
	}

 	public Integer getFc501versao(){

 		// The first access on a lazy instance loads the whole row, so later getters and setters
 		// read fields already filled.
 		if (isLazy()) {
			loadLazy();
		}

 		return fc501versao;
 	}


	public void setFc501versao(Integer fc501versao) {
		if (isLazy()) {
			 loadLazy();
		}

 		// A change is reported only when an id is set and the value really differs. The number
 		// passed is the 1-based position of the column in propriedades: fc501versao is second, so
 		// 2, and fc501obs is thirteenth, so 13.
 		if ( getValorId() != null && !isEquals(this.fc501versao, fc501versao) ) {
 			informeAlteracao( 2 );
 		}
 		this.fc501versao = fc501versao;
	}

 	public Fc50 getFc50(){

 		if (isLazy()) {
			loadLazy();
		}

 		return fc50;
 	}


	/**
	 * The parameter is declared as Fc50Base so that the reflective lookup in criaRelacionamentos
	 * finds this method; a Fc50Base that is not a Fc50 makes the cast throw ClassCastException.
	 */
	public void setFc50(Fc50Base fc50) {
		if (isLazy()) {
			 loadLazy();
		}

 		if ( getValorId() != null && !isEquals(this.fc50, fc50) ) {
 			informeAlteracao( 3 );
 		}
 		this.fc50 = (Fc50)fc50;
	}

 	public java.util.Date getFc501dataent(){

 		if (isLazy()) {
			loadLazy();
		}

 		return fc501dataent;
 	}


	public void setFc501dataent(java.util.Date fc501dataent) {
		if (isLazy()) {
			 loadLazy();
		}

 		if ( getValorId() != null && !isEquals(this.fc501dataent, fc501dataent) ) {
 			informeAlteracao( 4 );
 		}
 		this.fc501dataent = fc501dataent;
	}

 	public Time getFc501horaent(){

 		if (isLazy()) {
			loadLazy();
		}

 		return fc501horaent;
 	}


	public void setFc501horaent(Time fc501horaent) {
		if (isLazy()) {
			 loadLazy();
		}

 		if ( getValorId() != null && !isEquals(this.fc501horaent, fc501horaent) ) {
 			informeAlteracao( 5 );
 		}
 		this.fc501horaent = fc501horaent;
	}

 	public java.util.Date getFc501datasai(){

 		if (isLazy()) {
			loadLazy();
		}

 		return fc501datasai;
 	}


	public void setFc501datasai(java.util.Date fc501datasai) {
		if (isLazy()) {
			 loadLazy();
		}

 		if ( getValorId() != null && !isEquals(this.fc501datasai, fc501datasai) ) {
 			informeAlteracao( 6 );
 		}
 		this.fc501datasai = fc501datasai;
	}

 	public Time getFc501horasai(){

 		if (isLazy()) {
			loadLazy();
		}

 		return fc501horasai;
 	}


	public void setFc501horasai(Time fc501horasai) {
		if (isLazy()) {
			 loadLazy();
		}

 		if ( getValorId() != null && !isEquals(this.fc501horasai, fc501horasai) ) {
 			informeAlteracao( 7 );
 		}
 		this.fc501horasai = fc501horasai;
	}

 	public Fc51 getFc51(){

 		if (isLazy()) {
			loadLazy();
		}

 		return fc51;
 	}


	public void setFc51(Fc51Base fc51) {
		if (isLazy()) {
			 loadLazy();
		}

 		if ( getValorId() != null && !isEquals(this.fc51, fc51) ) {
 			informeAlteracao( 8 );
 		}
 		this.fc51 = (Fc51)fc51;
	}

 	public String getFc501motivo(){

 		if (isLazy()) {
			loadLazy();
		}

 		return fc501motivo;
 	}


	public void setFc501motivo(String fc501motivo) {
		if (isLazy()) {
			 loadLazy();
		}

 		if ( getValorId() != null && !isEquals(this.fc501motivo, fc501motivo) ) {
 			informeAlteracao( 9 );
 		}
 		this.fc501motivo = fc501motivo;
	}

 	public String getFc501emprep(){

 		if (isLazy()) {
			loadLazy();
		}

 		return fc501emprep;
 	}


	public void setFc501emprep(String fc501emprep) {
		if (isLazy()) {
			 loadLazy();
		}

 		if ( getValorId() != null && !isEquals(this.fc501emprep, fc501emprep) ) {
 			informeAlteracao( 10 );
 		}
 		this.fc501emprep = fc501emprep;
	}

 	public String getFc501ativ(){

 		if (isLazy()) {
			loadLazy();
		}

 		return fc501ativ;
 	}


	public void setFc501ativ(String fc501ativ) {
		if (isLazy()) {
			 loadLazy();
		}

 		if ( getValorId() != null && !isEquals(this.fc501ativ, fc501ativ) ) {
 			informeAlteracao( 11 );
 		}
 		this.fc501ativ = fc501ativ;
	}

 	public String getFc501cargo(){

 		if (isLazy()) {
			loadLazy();
		}

 		return fc501cargo;
 	}


	public void setFc501cargo(String fc501cargo) {
		if (isLazy()) {
			 loadLazy();
		}

 		if ( getValorId() != null && !isEquals(this.fc501cargo, fc501cargo) ) {
 			informeAlteracao( 12 );
 		}
 		this.fc501cargo = fc501cargo;
	}

 	public String getFc501obs(){

 		if (isLazy()) {
			loadLazy();
		}

 		return fc501obs;
 	}


	public void setFc501obs(String fc501obs) {
		if (isLazy()) {
			 loadLazy();
		}

 		if ( getValorId() != null && !isEquals(this.fc501obs, fc501obs) ) {
 			informeAlteracao( 13 );
 		}
 		this.fc501obs = fc501obs;
	}


	/**
	 * Columns are read from indexInicial in propriedades order. For example, with indexInicial 1
	 * the id is read at 1, fc501aces at 3, fc501obs at 13, and the first custom field at 14.
	 */
	public void ormQueryCreate(IResultSetControl rs, int indexInicial)
			throws Exception {

		fc501id = rs.getLong(indexInicial + 0);
		fc501versao = rs.getInteger(indexInicial + 1);

		// Only the key is known here, so the referenced Fc50 is built with the lazy flag true and
		// the key read from this column.
		fc50 = new Fc50(rs.getLong(indexInicial + 2), true);

		fc501dataent = rs.getDate(indexInicial + 3);
		fc501horaent = rs.getTime(indexInicial + 4);
		fc501datasai = rs.getDate(indexInicial + 5);
		fc501horasai = rs.getTime(indexInicial + 6);

		fc51 = new Fc51(rs.getLong(indexInicial + 7), true);

		fc501motivo = rs.getString(indexInicial + 8);
		fc501emprep = rs.getString(indexInicial + 9);
		fc501ativ = rs.getString(indexInicial + 10);
		fc501cargo = rs.getString(indexInicial + 11);
		fc501obs = rs.getString(indexInicial + 12);

		//Campos customizados
		PropriedadeCustom[] camposExtra = super.getCustomFields(this.getClass());
		// Custom fields follow the 13 fixed columns, one result-set column each, in the order
		// getCustomFields returns them.
		if (camposExtra != null){
			for (int i = 0; i < camposExtra.length; i++){
				setCustomFieldValue(camposExtra[i].getNome(),  rs.getObject(indexInicial + 13 + i, MultiSQLType.NO_TYPED), false);
			}
		}

	}

	/**
	 * Both a row not found and any failure of the DAO end up as a MultitecRuntimeException with
	 * the message below. The "not found" exception is thrown inside the try, so it is caught and
	 * becomes the cause of that message.
	 */
	private void loadLazy(){


			try {
				
					EntidadeMultitec eml = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
					
					if  (eml == null){
						throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId()+ "");
					}
					
					ormDuplicarLazy(eml);
					
					// The flag is cleared only after the copy succeeds; if loading fails it stays
					// set, so the next accessor tries again.
					isLazy = false;
					
				}
				catch (Exception e){
					throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
				}



		
	}

	/**
	 * Fields are assigned directly rather than through setters, so copying triggers neither change
	 * reports nor another loadLazy. The argument must be a Fc501 or the cast throws.
	 */
	public void ormDuplicarLazy(EntidadeMultitec ent) {
		Fc501 vo = (Fc501)ent;

		fc501id = vo.fc501id;
		fc501versao = vo.fc501versao;
		fc50 = vo.fc50;
		fc501dataent = vo.fc501dataent;
		fc501horaent = vo.fc501horaent;
		fc501datasai = vo.fc501datasai;
		fc501horasai = vo.fc501horasai;
		fc51 = vo.fc51;
		fc501motivo = vo.fc501motivo;
		fc501emprep = vo.fc501emprep;
		fc501ativ = vo.fc501ativ;
		fc501cargo = vo.fc501cargo;
		fc501obs = vo.fc501obs;

		//Campos customizados
		PropriedadeCustom[] camposExtra = super.getCustomFields(this.getClass());
		if (camposExtra != null){
			for (int i = 0; i < camposExtra.length; i++){
				setCustomFieldValue(camposExtra[i].getNome(),  vo.getCustomFieldValue(camposExtra[i].getNome()), false);
			}
		}

	}

	@Override
	public Object[] ormGetValores() {
		// The length comes from ormGetPropriedades, so it includes room for custom fields whenever
		// any exist.
		Object[] ret = new Object[this.ormGetPropriedades().length];

		ret[0] = getFc501id();
		ret[1] = getFc501versao();
		// Foreign keys are written as the referenced ids, and dates become java.sql.Date built
		// from the same milliseconds. All reads go through getters, so a lazy instance is loaded
		// first.
		ret[2] = getFc50() == null ? null : getFc50().getValorId();
		ret[3] = getFc501dataent() == null ? null : new java.sql.Date(getFc501dataent().getTime());
		ret[4] = getFc501horaent();
		ret[5] = getFc501datasai() == null ? null : new java.sql.Date(getFc501datasai().getTime());
		ret[6] = getFc501horasai();
		ret[7] = getFc51() == null ? null : getFc51().getValorId();
		ret[8] = getFc501motivo();
		ret[9] = getFc501emprep();
		ret[10] = getFc501ativ();
		ret[11] = getFc501cargo();
		ret[12] = getFc501obs();


		//Campos customizados
		PropriedadeCustom[] camposExtra = super.getCustomFields(this.getClass());
		if (camposExtra != null){
			for (int i = 0; i < camposExtra.length; i++){
				// Custom values fill the slots after the 13 fixed ones, matching the column order
				// used by ormQueryCreate.
				ret[i + 13] = getCustomFieldValue(camposExtra[i].getNome());
			}
		}

		return ret;
	}

	@Override
	public String getCampoId() {
		return "fc501id";
	}

	@Override
	public Long getValorId() {
		return fc501id;
	}
	
	@Override
	public void ormSetValorId(Long valorId) {
		this.fc501id = valorId;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "fc501versao";
	}

	@Override
	public void ormSetValorVersao(int valorVersao) {
		// The setter is used so the version change is reported like any other column; the getter
		// below reads the field directly without loading.
		setFc501versao(valorVersao);
	}

	@Override
	public int ormGetValorVersao() {
		return fc501versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeVO[] ret;

		// Caso possua campos customizados idexar no vetor
		if ( super.getCustomFields(this.getClass()) !=null){

			ret = criaPropriedadesAgrupadas(propriedades);

		}else{
			ret = propriedades;
		}

		return ret;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "fc_sequence";
	}

	@Override
	public int ormGetIndexId(int posicao) {
		// The id column is at the start of the column list, so the position is returned unchanged.
		return 0 + posicao;
	}
	
	/**
	 * Este método é utilizado na criação da lista de relacionamentos
	 */
	private List<Relacionamento> criaRelacionamentos(){

		//Retorno
		List<Relacionamento> ret = new ArrayList<>(2);

		try {
			
			Relacionamento rel;


			rel = new Relacionamento();

		 
 		rel = new Relacionamento();
 		rel.setJoinName("fc50");
 		rel.setEntidadeDoParametro(new Fc50());
 		rel.setColunaObjeto( "fc501aces" );
 		rel.setColunaParametro( "fc50id" );
 		// getMethod looks up the public setter on the runtime class using the base parameter type.
 		// A lookup failure is wrapped in the RuntimeException below.
 		rel.setMetodo(this.getClass().getMethod("setFc50", new Class[] {Fc50Base.class}));
		ret.add(rel);

 		rel = new Relacionamento();
 		rel.setJoinName("fc51");
 		rel.setEntidadeDoParametro(new Fc51());
 		rel.setColunaObjeto( "fc501tipo" );
 		rel.setColunaParametro( "fc51id" );
 		rel.setMetodo(this.getClass().getMethod("setFc51", new Class[] {Fc51Base.class}));
		ret.add(rel);

			// The list is shared through the joins cache, so it is made unmodifiable.
			return Collections.unmodifiableList(ret);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null){
			joins =criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {

		List<Collection> result = null;

		// Always null: this entity declares no cascaded collections.
		return result;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin)
			throws Exception {

		if (joins == null){
			joins = criaRelacionamentos();
		}

		// Names match without regard to case. A null or unknown name matches nothing and yields
		// null.
		for(Relacionamento rel: joins) {
			//Caso encontre o nome e referencie o objeto
			if (rel.getJoinName().equalsIgnoreCase(nomeJoin)){
				return rel;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null){
			joins =criaRelacionamentos();
		}
		// A fresh list is built on each call, holding only the relationships whose isCascadeJoin
		// is true.
		List<Relacionamento> result = new ArrayList<Relacionamento>();
		for(Relacionamento rel: joins) {
			if (rel.isCascadeJoin()){
				result.add(rel);
			}
		}
	    return result;
	}
	
	@Override
	public boolean equals(Object obj)
    {
		// Only this instance is loaded here; the other instance's values are read through its
		// getters, which load it if needed.
		if (isLazy()) {
			loadLazy();
		}
		
		if(this == obj)    
		    return true;

		if((obj == null) || (getClass() != obj.getClass()))
		    return false;

		// Identity and all other columns are ignored. Two records with the same Fc50 id, entry
		// date and entry time compare equal even when their fc501id values differ.
		Fc501 entidade = (Fc501) obj;

		if ( fc50 == null ){
			if (entidade.getFc50() != null){
				return false;
			}
		}else{
			if (entidade.getFc50() == null){
				return false;
			}
			if (fc50.getValorId() == null){
				if (entidade.getFc50().getValorId() != null){
					return false;
				}
			}else{
				if (!fc50.getValorId().equals(entidade.getFc50().getValorId())){
					return false;
				}
			}

		}
		
		if ( fc501dataent == null ){
			if (entidade.getFc501dataent() != null){
				return false;
			}
		}else{
			if (!fc501dataent.equals(entidade.getFc501dataent())){
				return false;
			}
		}

		if ( fc501horaent == null ){
			if (entidade.getFc501horaent() != null){
				return false;
			}
		}else{
			if (!fc501horaent.equals(entidade.getFc501horaent())){
				return false;
			}
		}

		return true;

    }
	
	@Override
	public int hashCode()
    {
		if (isLazy()) {
			loadLazy();
		}
		// The string is built from the same three values equals compares, so equal objects hash
		// alike. For example, Fc50 id 7 with null date and time hashes the string "7".
		String hash = new StringBuffer("").append(fc50 == null || fc50.getValorId() == null? "" :  fc50.getValorId()).append(fc501dataent == null? "" :  fc501dataent).append(fc501horaent == null? "" :  fc501horaent).toString();
		return hash.hashCode();
    }
	
	@Override
	public String toString()
	{
		if (isLazy()) {
			loadLazy();
		}
		StringBuilder sb = new StringBuilder();

		Object[] valores = ormGetValores();
		int i = 0;
		// Only the base properties are printed, so custom values beyond position 13 in valores are
		// left out.
		for (PropriedadeVO p: propriedades){

			if (i != 0){
				sb.append(";");
			}

			sb.append(p.getNome()).append("=").append(valores[i]);

			i++;


		}
		return sb.toString();
	}

	/**
	 * No checks are made; every state passes validation without an exception.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {}

}
