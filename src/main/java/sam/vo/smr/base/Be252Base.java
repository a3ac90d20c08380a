/*
 * Maps one database row of five columns (id, version, two references, a date) onto an entity that
 * can start lazy, holding only its id and loading everything else from the database on first use
 * of a non-id accessor, equals, hashCode or toString. ormQueryCreate reads columns in the order of
 * propriedades, and ormGetValores writes them back in that same order, reducing each reference to
 * its id. Both place custom fields after the five fixed slots. Setters on a record that has an id
 * report changed values. The two relationships are built once on demand and cached in joins.
 */
package sam.vo.smr.base;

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
import sam.vo.cadastro.Aa30;
import sam.vo.cas.base.Aa30Base;
import sam.vo.smr.Be25;
import sam.vo.smr.Be252;

public abstract class Be252Base extends EntidadeMultitec {

	/**
	 * Order matters: positions 0 to 4 match the reads in ormQueryCreate and the indexes in
	 * ormGetValores; be252os and be252user hold the ids of be25 and aa30.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{ new PropriedadeVO("be252id",java.sql.Types.BIGINT), new PropriedadeVO("be252versao",java.sql.Types.INTEGER), new PropriedadeVO("be252os",java.sql.Types.BIGINT), new PropriedadeVO("be252user",java.sql.Types.BIGINT), new PropriedadeVO("be252data",java.sql.Types.DATE)};

	
	/**
	 * Built by criaRelacionamentos on the first call to any of the three relationship lookups,
	 * then reused.
	 */
	private List<Relacionamento> joins;

	protected Long be252id;
	protected Integer be252versao;
	protected Be25 be25;
	protected Aa30 aa30;
	protected java.util.Date be252data;


	/**
	 * Only the id is stored, so a lazy instance keeps the other fields null until loadLazy fills
	 * them; new records start at version 1.
	 */
	public  Be252Base(Long id,boolean lazy) {
		super(lazy);
		this.be252id = id;
		this.be252versao = 1;
	}
	public Long getBe252id() {
		return this.be252id;
	}
	public void setBe252id(Long id) {
		this.be252id = id;
	}
	public Integer getBe252versao() {
		if (isLazy()) loadLazy();
		return this.be252versao;
	}

	public void setBe252versao(Integer be252versao) {
		if (isLazy()) loadLazy();
		// A change is reported only when the record already has an id and the value differs; the
		// numbers 2 to 5 used by the setters are one-based positions in propriedades. Example: id
		// 10, version 1, then setting 2 reports 2.
		if (getValorId() != null && !isEquals(this.be252versao,be252versao) ){
			informeAlteracao(2);
		}
		this.be252versao = be252versao;
	}	
	public Be25 getBe25() {
		if (isLazy()) loadLazy();
		return this.be25;
	}

	/**
	 * Loading first makes the comparison run against the stored value rather than an unloaded
	 * null; the argument is cast to Be25, so another Be25Base subtype throws ClassCastException.
	 */
	public void setBe25(Be25Base be25) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.be25,be25) ){
			informeAlteracao(3);
		}
		this.be25 = (Be25) be25;
	}	
	public Aa30 getAa30() {
		if (isLazy()) loadLazy();
		return this.aa30;
	}

	public void setAa30(Aa30Base aa30) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.aa30,aa30) ){
			informeAlteracao(4);
		}
		this.aa30 = (Aa30) aa30;
	}	
	public java.util.Date getBe252data() {
		if (isLazy()) loadLazy();
		return this.be252data;
	}

	public void setBe252data(java.util.Date be252data) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.be252data,be252data) ){
			informeAlteracao(5);
		}
		this.be252data = be252data;
	}	

	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int inicio)throws Exception {
		// inicio is this entity's first column in a possibly wider row; the id sits at offset 0,
		// matching ormGetIndexId.
		inicio += 0;

		this.be252id = resultSet.getLong(inicio++);
		this.be252versao = resultSet.getInteger(inicio++);
		// References are created lazy with only their id and load themselves when first read.
		this.be25 = new Be25(resultSet.getLong(inicio++),true);
		this.aa30 = new Aa30(resultSet.getLong(inicio++),true);
		this.be252data = resultSet.getDate(inicio++);
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields!=null){
			for (int x = 0; x < customFields.length; x++) {
				// inicio is now past the five fixed columns. Example: starting at 1, the fixed
				// columns are 1 to 5 and two custom fields are read from 6 and 7.
				setCustomFieldValue(customFields[x].getNome(),resultSet.getObject(inicio+x,MultiSQLType.NO_TYPED),false);
			}
		}
	}

	/**
	 * Fetches a full copy by class and id, then copies its state into this instance. The not-found
	 * exception is thrown inside the try, so callers receive the generic load error with it as the
	 * cause.
	 */
	private void loadLazy(){
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec obj = dao.getInstancia(this.getClass(), this.getValorId());
			if (obj == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			ormDuplicarLazy(obj);
			// Cleared only after the copy succeeds, so a failed load leaves the object lazy and
			// the next access tries again.
			isLazy=false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	@Override
	public void ormDuplicarLazy(EntidadeMultitec obj) {
		// Fields of the loaded copy are read directly rather than through getters, so copying
		// never triggers a second load.
		Be252 o = (Be252)obj;

		this.be252id = o.be252id;
		this.be252versao = o.be252versao;
		this.be25 = o.be25;
		this.aa30 = o.aa30;
		this.be252data = o.be252data;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields!=null){
			for (int x = 0; x < customFields.length; x++) {
				setCustomFieldValue(customFields[x].getNome(),o.getCustomFieldValue(customFields[x].getNome()),false);
			}
		}
	}
	
	@Override
	public Object[] ormGetValores()  {
		// The length comes from ormGetPropriedades, so it covers custom fields whenever they
		// exist.
		Object[] retorno = new Object[ormGetPropriedades().length];

		retorno[0] = this.getBe252id();
		retorno[1] = this.getBe252versao();
		retorno[2] = this.getBe25() == null ? null : this.getBe25().getValorId();
		retorno[3] = this.getAa30() == null ? null : this.getAa30().getValorId();
		// Converted to java.sql.Date for the DATE column declared in propriedades.
		retorno[4] = this.getBe252data()==null ? null : new java.sql.Date(this.getBe252data().getTime());
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields!=null){
			for (int x = 0; x < customFields.length; x++) {
				retorno[5 + x] = getCustomFieldValue(customFields[x].getNome());
			}
		}

		return retorno;
	}

	/**
	 * @return Nome do campo ID desta classe
	 */
	@Override
	public String getCampoId(){
		return "be252id";
	}


	/**
	 * @param Valor ID a ser setado ao objeto
	 */
	@Override
	public void ormSetValorId(Long valor){
		this.be252id = valor;

	}

	/**
	 * @return Valor do ID deste objeto
	 */
	@Override
	public Long getValorId(){
		return be252id;
	}

	/**
	 * @return Nome do campo versão desta classe
	 */
	@Override
	public String ormGetCampoVersao(){
		return "be252versao";
	}


	/**
	 * @param Valor da versão a ser setado ao objeto
	 */
	@Override
	public void ormSetValorVersao(int valor){
		// Going through the setter reports the version change like any other edit.
		this.setBe252versao(valor);
	}

	/**
	 * @return Valor da versão deste objeto
	 */
	@Override
	public int ormGetValorVersao(){
		return be252versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields!=null){
				// With custom fields, the fixed properties are handed to criaPropriedadesAgrupadas
				// instead of being returned alone.
				return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	/**
	 * @return Nome da sequence no banco de dados
	 */
	@Override
	public String ormGetSequenceName(){
		return "be_sequence";
	}

	/**
	 * @return Número do campo ID no select
	 */
	@Override
	public int ormGetIndexId(int baseIndex){
		return 0 + baseIndex;
	}

	/**
	 * Each join pairs a column of this entity with the id column of the target and carries the
	 * setter found by reflection; the parameter types must match setBe25 and setAa30 exactly or
	 * the lookup fails and is rethrown as RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento join = new Relacionamento();

			join = new Relacionamento();
			join.setJoinName("be25");
			join.setEntidadeDoParametro(new Be25());
			join.setColunaObjeto("be252os");
			join.setColunaParametro("be25id");
			join.setMetodo(this.getClass().getMethod("setBe25", Be25Base.class));
			lista.add(join);

			join = new Relacionamento();
			join.setJoinName("aa30");
			join.setEntidadeDoParametro(new Aa30());
			join.setColunaObjeto("be252user");
			join.setColunaParametro("aa30id");
			join.setMetodo(this.getClass().getMethod("setAa30", Aa30Base.class));
			lista.add(join);

			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}
	
	/**
	 * @return Collection contendo todos os relacionamentos deste VO
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if (joins == null){
			joins = criaRelacionamentos();
		} 
		return joins;
	}
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
		

	/**
	 * @param name Nome do Join
	 * @return Descricacao do Join
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception{
		if (joins == null){
			joins = criaRelacionamentos();
		} 
		for (Relacionamento relacionamento : joins) {
			// Case-insensitive; returns the first match, or null when no join has that name.
			if (relacionamento.getJoinName().equalsIgnoreCase(name)){
				return relacionamento;
			}
		}
		return null;
	}	

	/**
	 * @return Collection contendo todos os relacionamentos para cascade na classe
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if (joins == null){
			joins = criaRelacionamentos();
		} 
		List<Relacionamento> cascade = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.isCascadeJoin()){
				cascade.add(relacionamento);
			}
		}
		return cascade;
	}

	
	/**
	 * Equality uses only the ids of be25 and aa30, ignoring be252id, version and date. Example:
	 * two records with be25 id 7 and aa30 id 12 are equal even with different own ids.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (isLazy()) loadLazy();

		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Be252 other = (Be252) obj;
		if (this.be25 == null) {
			if (other.getBe25()!=null) return false;
		} else {
			if (other.getBe25()==null) return false;
			if (this.be25.getValorId()==null){
				if (other.getBe25().getValorId() != null) return false;
			} else if (!this.be25.getValorId().equals(other.getBe25().getValorId())) return false;
		}
		if (this.aa30 == null) {
			if (other.getAa30()!=null) return false;
		} else {
			if (other.getAa30()==null) return false;
			if (this.aa30.getValorId()==null){
				if (other.getAa30().getValorId() != null) return false;
			} else if (!this.aa30.getValorId().equals(other.getAa30().getValorId())) return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) loadLazy();

		// Concatenates the two reference ids as text, so objects that are equal under equals get
		// the same hash. Example: ids 7 and 12 give "712", and a missing reference adds nothing.
		final StringBuffer auxHash = new StringBuffer("");
		auxHash.append((this.be25!=null && this.be25.getValorId() != null) ? this.be25.getValorId() : "");
		auxHash.append((this.aa30!=null && this.aa30.getValorId() != null) ? this.aa30.getValorId() : "");

		return auxHash.toString().hashCode();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	@Override
	public String toString() {
		if (isLazy()) loadLazy();

		StringBuilder buffer = new StringBuilder();
		// Only the five fixed properties are printed, e.g.
		// "be252id=10;be252versao=1;be252os=7;be252user=12;be252data=…", even though valor also
		// holds custom values.
		Object[] valor = ormGetValores();
		int i = 0;
		for (PropriedadeVO x : propriedades) {
			if (i!=0) buffer.append(";");
			buffer.append(x.getNome()).append("=").append(valor[i++]);
		}
		return buffer.toString();
	}

}
