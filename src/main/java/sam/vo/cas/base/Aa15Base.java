/*
 * Maps a row with company, record, table name, date, type and data columns (aa15id to aa15dados)
 * to an entity for the shared persistence layer. Lazy instances hold only their id until most
 * accessors, equals, hashCode or toString call loadLazy, which fetches a full copy through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. ormQueryCreate and ormGetValores
 * follow the column order of propriedades, and custom fields are appended after the eight fixed
 * columns. The entity declares no relationships, so the join lists are empty and nothing is
 * cascaded.
 */
package sam.vo.cas.base;

import java.util.Collection;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa15;

public abstract class Aa15Base extends EntidadeMultitec {

	/**
	 * Column order here fixes the result-set offsets in ormQueryCreate and the value positions in
	 * ormGetValores and toString; the three must stay aligned.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO("aa15id", java.sql.Types.BIGINT),
		new PropriedadeVO("aa15versao", java.sql.Types.INTEGER),
		new PropriedadeVO("aa15emp", java.sql.Types.BIGINT),
		new PropriedadeVO("aa15registro", java.sql.Types.BIGINT),
		new PropriedadeVO("aa15tabela", java.sql.Types.VARCHAR),
		new PropriedadeVO("aa15data", java.sql.Types.DATE),
		new PropriedadeVO("aa15tipo", java.sql.Types.INTEGER),
		new PropriedadeVO("aa15dados", java.sql.Types.VARCHAR),
	};

	/**
	 * Built once by criaRelacionamentos and always empty for this entity.
	 */
	private java.util.List<Relacionamento> joins;

	protected Long aa15id;
	protected Integer aa15versao;
	protected Long aa15emp;
	protected Long aa15registro;
	protected String aa15tabela;
	protected java.util.Date aa15data;
	protected Integer aa15tipo;
	protected String aa15dados;

	public Aa15Base(Long aa15id, boolean lazy) {
		super(lazy);

		this.aa15id = aa15id;

		aa15versao = 1;

	}

	public Long getAa15id(){
		return aa15id;
	}

	public void setAa15id(Long aa15id) {
		this.aa15id = aa15id;
	}

	/**
	* Versão deste registro
	* @return Integer Versão do Registro
	*/
	public Integer getAa15versao(){
		if(isLazy())
			loadLazy();

		return aa15versao;
	}

	public void setAa15versao(Integer aa15versao) { 
		if(isLazy())
			loadLazy();

		// A change is flagged only when an id exists; the number passed is the field's position in
		// propriedades plus one (aa15versao at index 1 reports 2).
		if(getValorId()!=null && !this.isEquals(this.aa15versao, aa15versao))
			informeAlteracao(2);

		this.aa15versao=aa15versao; 
	}

	/**
	* Empresa ao qual o registro pertence
	* @return Long Empresa
	*/
	public Long getAa15emp(){
		if(isLazy())
			loadLazy();

		return aa15emp;
	}

	public void setAa15emp(Long aa15emp) { 
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !this.isEquals(this.aa15emp, aa15emp))
			informeAlteracao(3);

		this.aa15emp=aa15emp; 
	}

	/**
	* @return Long Registro
	*/
	public Long getAa15registro(){
		if(isLazy())
			loadLazy();

		return aa15registro;
	}

	public void setAa15registro(Long aa15registro) { 
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !this.isEquals(this.aa15registro, aa15registro))
			informeAlteracao(4);

		this.aa15registro=aa15registro; 
	}

	/**
	* @return String Tabela
	*/
	public String getAa15tabela(){
		if(isLazy())
			loadLazy();

		return aa15tabela;
	}

	public void setAa15tabela(String aa15tabela) { 
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !this.isEquals(this.aa15tabela, aa15tabela))
			informeAlteracao(5);

		this.aa15tabela=aa15tabela; 
	}

	/**
	* @return Date Data
	*/
	public java.util.Date getAa15data(){
		if(isLazy())
			loadLazy();

		return aa15data;
	}

	public void setAa15data(java.util.Date aa15data) { 
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !this.isEquals(this.aa15data, aa15data))
			informeAlteracao(6);

		this.aa15data=aa15data; 
	}

	/**
	* @return Int Tipo
	*/
	public Integer getAa15tipo(){
		if(isLazy())
			loadLazy();

		return aa15tipo;
	}

	public void setAa15tipo(Integer aa15tipo) { 
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !this.isEquals(this.aa15tipo, aa15tipo))
			informeAlteracao(7);

		this.aa15tipo=aa15tipo; 
	}

	/**
	* @return String Dados
	*/
	public String getAa15dados(){
		if(isLazy())
			loadLazy();

		return aa15dados;
	}

	public void setAa15dados(String aa15dados) { 
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !this.isEquals(this.aa15dados, aa15dados))
			informeAlteracao(8);

		this.aa15dados=aa15dados; 
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int indexInicial) throws Exception{

		this.aa15id = (rs.getLong(indexInicial+0));

		this.aa15versao = (rs.getInteger(indexInicial+1));

		this.aa15emp = (rs.getLong(indexInicial+2));

		this.aa15registro = (rs.getLong(indexInicial+3));

		this.aa15tabela = (rs.getString(indexInicial+4));

		// The date is read from the result set as aa15data; ormGetValores later turns it back into
		// a java.sql.Date.
		this.aa15data = (rs.getDate(indexInicial+5));

		this.aa15tipo = (rs.getInteger(indexInicial+6));

		this.aa15dados = (rs.getString(indexInicial+7));

		PropriedadeCustom[] ps = super.getCustomFields(getClass());
		if(ps!=null){
			for (int i = 0; i < ps.length; i++) {
				// Custom fields follow the eight fixed columns; with indexInicial 1, aa15dados is
				// column 8 and the first custom field is column 9.
				this.setCustomFieldValue(ps[i].getNome(), rs.getObject(indexInicial+8+i, MultiSQLType.NO_TYPED), false);
			}
		}

	}

 	private void loadLazy(){
 		try {
 			// A missing record and any DAO error both end up rethrown as a
 			// MultitecRuntimeException with the message "Erro ao carregar registro Lazy".
 			EntidadeMultitec emt = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
 			if(emt == null)
 				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
 			ormDuplicarLazy(emt);
 			// The lazy flag is cleared only after all fields have been copied, so a failed load is
 			// retried on the next access.
 			this.isLazy = false;
 		} catch (Exception e) {
 			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
 		}
 	}

 	@Override
 	public void ormDuplicarLazy(EntidadeMultitec entidade){
 		Aa15 temp = (Aa15) entidade;
 		this.aa15id = temp.aa15id;
 		this.aa15versao = temp.aa15versao;
 		this.aa15emp = temp.aa15emp;
 		this.aa15registro = temp.aa15registro;
 		this.aa15tabela = temp.aa15tabela;
 		this.aa15data = temp.aa15data;
 		this.aa15tipo = temp.aa15tipo;
 		this.aa15dados = temp.aa15dados;
 		PropriedadeCustom[] ps = super.getCustomFields(getClass());
 		if(ps!=null){
 			for (int i = 0; i < ps.length; i++) {
 				// Custom values are copied without being marked as changes, so loading does not
 				// make the record look edited.
 				this.setCustomFieldValue(ps[i].getNome(), temp.getCustomFieldValue(ps[i].getNome()), false);
 			}
 		}
 	}

	@Override
	public Object[] ormGetValores() {
		Object[] valores = new Object[this.ormGetPropriedades().length];

		valores[0] = this.getAa15id();
		valores[1] = this.getAa15versao();
		valores[2] = this.getAa15emp();
		valores[3] = this.getAa15registro();
		valores[4] = this.getAa15tabela();
		// The stored date is converted to java.sql.Date from its millisecond time, keeping null as
		// null.
		valores[5] = (this.getAa15data()==null? null : new java.sql.Date(this.getAa15data().getTime()));
		valores[6] = this.getAa15tipo();
		valores[7] = this.getAa15dados();

		PropriedadeCustom[] ps = super.getCustomFields(getClass());
		if(ps!=null){
			for (int i = 0; i < ps.length; i++) {
				valores[8+i] = this.getCustomFieldValue((ps[i].getNome()));
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "aa15id";
	}

	@Override
	public Long getValorId() {
		return aa15id;
	}

	@Override
	public void ormSetValorId(Long valorId) {
		this.aa15id = valorId;
	}

	@Override
	public String ormGetCampoVersao() {
		return "aa15versao";
	}

	@Override
	public void ormSetValorVersao(int versao) { 
		this.setAa15versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		return aa15versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if(super.getCustomFields(getClass())!=null)
			return super.criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	@Override
	public int ormGetIndexId(int entidadeIndiceEntidade) {
		// The id is at offset zero, so its index is the entity's starting index.
		return 0+entidadeIndiceEntidade;
	}

	private java.util.List<Relacionamento> criaRelacionamentos(){
		// The list has no entries because this entity has no joins; it is still wrapped as
		// unmodifiable like the lists of related entities.
		java.util.List<Relacionamento> list = new java.util.ArrayList<Relacionamento>(0);
		try{

			return java.util.Collections.unmodifiableList(list);
		}catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}

	}

	@Override
	public java.util.List<Relacionamento> ormGetAllRelacionamentos(){
		if(joins == null)
			joins = criaRelacionamentos();
		return joins;
	}

	@Override
	public java.util.List<Collection> ormGetRegistrosCascade(){
		// Callers receive null, not an empty list, since this entity holds no child collections.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(joins == null)
			joins = criaRelacionamentos();
		for (Relacionamento rl : joins) {
			// Matching ignores case; with the empty join list no name is ever found and null is
			// returned.
			if(rl.getJoinName().equalsIgnoreCase(joinName))
				return rl;
		}
		return null;
	}

	@Override
	public java.util.List<Relacionamento> ormGetRelacionamentosCascade(){
		if(joins == null)
			joins = criaRelacionamentos();
		java.util.List<Relacionamento> list = new java.util.ArrayList<Relacionamento>();
		// The join list is empty, so the list returned here is always empty.
		for (Relacionamento rl : joins) {
			if(rl.isCascadeJoin())
				list.add(rl);
		}
		return list;
	}

	@Override
	public void validar() throws ValidacaoCadastroException{
	}

	/**
	* Sem propriedades únicas: só a mesma instância é igual.
	*/
	@Override
	public boolean equals(Object obj) {
		if(isLazy())
			loadLazy();
		if(this == obj)
			return true;
		if(null == obj)
			return false;
		if(this.getClass() != obj.getClass())
			return false;

		return false;
	}

	/**
	* Retorna o hasCode da classePai caso não haja propriedades que sejam únicas na classe.
	*/
	@Override
	public int hashCode() {
		if(isLazy())
			loadLazy();

		// Identity-based hashing from the parent class fits equals, which treats only the same
		// instance as equal.
		return super.hashCode(); 

	}

	/**
	* Este método retorna os dados do objeto em uma string.
	*/
	@Override
	public String toString() {
		if(this.isLazy())
			loadLazy();

		int index = 0;
		StringBuilder stringBuffer = new StringBuilder();
		Object[] objetos = ormGetValores();
		// Only the fixed properties are printed; custom field values at index 8 and above are not
		// shown.
		for (PropriedadeVO p : propriedades) {
			if(index !=0)
				stringBuffer.append(";");
			stringBuffer.append(p.getNome()).append("=").append(objetos[index]);;
			index++;
		}
		return stringBuffer.toString();
	}
}
