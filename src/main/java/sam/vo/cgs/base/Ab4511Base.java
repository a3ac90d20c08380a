/*
 * Abstract persistent record that maps seven columns (id, version, a parent key to Ab451, codigo,
 * descr, cdc, tipo) plus optional custom fields onto the ORM contract of EntidadeMultitec. An
 * instance may be lazy, holding only its id; every getter and setter except the id pair first
 * calls loadLazy, which fetches the full row through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. ormQueryCreate reads columns in the order of the propriedades array and
 * ormGetValores emits them in that same order, with custom fields appended after position 6, so
 * the three must stay aligned. Equality and hashing rest on the parent id and codigo, not on
 * ab4511id.
 */
package sam.vo.cgs.base;

import java.sql.Types;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab451;
import cadastro.Ab4511;

public abstract  class Ab4511Base extends EntidadeMultitec {


	/**
	 * Position in this array is the column position: entry i is read from offset + i in
	 * ormQueryCreate and written to valores[i] in ormGetValores.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO("ab4511id",Types.BIGINT),
		new PropriedadeVO("ab4511versao",Types.INTEGER),
		new PropriedadeVO("ab4511param",Types.BIGINT),
		new PropriedadeVO("ab4511codigo",Types.VARCHAR),
		new PropriedadeVO("ab4511descr",Types.VARCHAR),
		new PropriedadeVO("ab4511cdc",Types.VARCHAR),
		new PropriedadeVO("ab4511tipo",Types.INTEGER)
	};

	/**
	 * Built on first use by criaRelacionamentos and then reused by the three relationship methods
	 * of this instance.
	 */
	private java.util.List<Relacionamento> joins;
	/**
	* ab4511id bigint
	*/
	protected Long ab4511id;

	/**
	* ab4511versao int
	*/
	protected Integer ab4511versao;

	/**
	* ab4511param bigint
	*/
	protected Ab451 ab451;

	/**
	* ab4511codigo varchar
	*/
	protected String ab4511codigo;

	/**
	* ab4511descr varchar
	*/
	protected String ab4511descr;

	/**
	* ab4511cdc varchar
	*/
	protected String ab4511cdc;

	/**
	* ab4511tipo int
	*/
	protected Integer ab4511tipo;

	/**
	*Construtor minimo aceito para classes derivadas de EntidadeMultitec.
	*
	*@param pLazy 
	*/
	public Ab4511Base(Long pId,boolean pLazy) {
		// Only the id is stored here; with pLazy true the other fields stay unset until a getter
		// or setter triggers loadLazy.
		super(pLazy);
		this.ab4511id = pId;
		// A new record starts at version 1, which ormGetValorVersao relies on when it unboxes this
		// field.
		this.ab4511versao = 1;
	}

	/**
	* <p>Identificador do registro.</p>
	*
	* 
	*/
	public Long getAb4511id() {

		return ab4511id;
	}

	/**
	* <p>Identificador do registro.</p>
	*
	* 
	*/
	public void setAb4511id(Long ab4511id){

		this.ab4511id = ab4511id;
	}

	/**
	* <p>Versão para efeitos de controle de modificações desta tupla.</p>
	*
	* 
	*/
	public Integer getAb4511versao() {
		if(isLazy())
			loadLazy();

		return ab4511versao;
	}

	/**
	* <p>Versão para efeitos de controle de modificações desta tupla.</p>
	*
	* 
	*/
	public void setAb4511versao(Integer ab4511versao){
		if(isLazy())
			loadLazy();

		// Changes are reported only for a record that already has an id and only when the value
		// really differs; the number passed matches the property's one-based position in
		// propriedades, so versao is 2.
		if(getValorId() != null && !this.isEquals(this.ab4511versao, ab4511versao))
			informeAlteracao(2);

		this.ab4511versao = ab4511versao;
	}

	/**
	* <p>Chave estrangeira para ab451.</p>
	*
	* 
	*/
	public Ab451 getAb451() {
		if(isLazy())
			loadLazy();

		return ab451;
	}

	/**
	* <p>Chave estrangeira para ab451.</p>
	*
	* 
	*/
	public void setAb451(Ab451Base pAb451){
		if(isLazy())
			loadLazy();

		// Compares with isEquals on the entities, which for Ab451 may itself load lazily.
		if(getValorId() != null && !this.isEquals(ab451, pAb451))
			informeAlteracao(3);

		// The parameter is typed Ab451Base so the reflective lookup in criaRelacionamentos finds
		// this method; the value is stored as Ab451, so another Ab451Base subclass throws
		// ClassCastException.
		this.ab451 = (Ab451) pAb451;
	}

	/**
	* <p>Código interno do tipo de parâmetro</p>
	*
	* 
	*/
	public String getAb4511codigo() {
		if(isLazy())
			loadLazy();

		return ab4511codigo;
	}

	/**
	* <p>Código interno do tipo de parâmetro</p>
	*
	* 
	*/
	public void setAb4511codigo(String ab4511codigo){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !this.isEquals(this.ab4511codigo, ab4511codigo))
			informeAlteracao(4);

		this.ab4511codigo = ab4511codigo;
	}

	/**
	* <p>Descricao do tipo de parâmetro</p>
	*
	* 
	*/
	public String getAb4511descr() {
		if(isLazy())
			loadLazy();

		return ab4511descr;
	}

	/**
	* <p>Descricao do tipo de parâmetro</p>
	*
	* 
	*/
	public void setAb4511descr(String ab4511descr){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !this.isEquals(this.ab4511descr, ab4511descr))
			informeAlteracao(5);

		this.ab4511descr = ab4511descr;
	}

	/**
	* <p>CDC do tipo de parâmetro</p>
	*
	* 
	*/
	public String getAb4511cdc() {
		if(isLazy())
			loadLazy();

		return ab4511cdc;
	}

	/**
	* <p>CDC do tipo de parâmetro</p>
	*
	* 
	*/
	public void setAb4511cdc(String ab4511cdc){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !this.isEquals(this.ab4511cdc, ab4511cdc))
			informeAlteracao(6);

		this.ab4511cdc = ab4511cdc;
	}

	/**
	* <p>Tipo do Parâmetro</p>
	*
	* 
	*/
	public Integer getAb4511tipo() {
		if(isLazy())
			loadLazy();

		return ab4511tipo;
	}

	/**
	* <p>Tipo do Parâmetro</p>
	*
	* 
	*/
	public void setAb4511tipo(Integer ab4511tipo){
		if(isLazy())
			loadLazy();

		if(getValorId() != null && !this.isEquals(this.ab4511tipo, ab4511tipo))
			informeAlteracao(7);

		this.ab4511tipo = ab4511tipo;
	}

	@Override
	public void ormQueryCreate(IResultSetControl result,int offset) throws Exception {
		this.ab4511id = result.getLong(offset + 0);
		this.ab4511versao = result.getInteger(offset + 1);
		// The parent is kept as a lazy Ab451 holding only the key from column offset + 2; its
		// other fields load on first access.
		this.ab451 = new Ab451(result.getLong(offset + 2),true);
		this.ab4511codigo = result.getString(offset + 3);
		this.ab4511descr = result.getString(offset + 4);
		this.ab4511cdc = result.getString(offset + 5);
		this.ab4511tipo = result.getInteger(offset + 6);
		// Custom fields occupy the columns after the seven fixed ones, in the order
		// getCustomFields returns them, so the first one is read at offset + 7.
		PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
		if(propsCustom != null)
		for(int i = 0;i < propsCustom.length;i++){
			this.setCustomFieldValue(propsCustom[i].getNome(),result.getObject(offset + 7 + i,MultiSQLType.NO_TYPED),false);
		}

	}

	private void loadLazy() {
		// The not-found exception thrown inside this try is caught by the same handler and
		// rewrapped as the cause of the generic load error.
		try{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec ent = dao.getInstancia(this.getClass(), this.getValorId());
			if(ent == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			ormDuplicarLazy(ent);
			// The flag is cleared only after the copy succeeds, so a failed load leaves the record
			// lazy and the next access tries again.
			isLazy = false;
		}catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy) {
		// The DAO was asked for this.getClass(), so the loaded instance is expected to be an
		// Ab4511; fields are read directly to avoid triggering its own lazy loading.
		Ab4511 item = (Ab4511) lazy;
		this.ab4511id = item.ab4511id;
		this.ab4511versao = item.ab4511versao;
		this.ab451 = item.ab451;
		this.ab4511codigo = item.ab4511codigo;
		this.ab4511descr = item.ab4511descr;
		this.ab4511cdc = item.ab4511cdc;
		this.ab4511tipo = item.ab4511tipo;
		PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
		if(propsCustom != null)
		for(int i = 0;i < propsCustom.length;i++)
			this.setCustomFieldValue(propsCustom[i].getNome(),item.getCustomFieldValue(propsCustom[i].getNome()),false);
	}

	@Override
	public Object[] ormGetValores() {
		// The length comes from ormGetPropriedades, so it already includes one slot per custom
		// field when any exist.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = this.getAb4511id();
		valores[1] = this.getAb4511versao();
		// Only the parent's id is persisted, not the entity; a null parent gives a null column.
		valores[2] = this.getAb451() == null ? null : this.getAb451().getValorId();
		valores[3] = this.getAb4511codigo();
		valores[4] = this.getAb4511descr();
		valores[5] = this.getAb4511cdc();
		valores[6] = this.getAb4511tipo();
		PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
		if(propsCustom != null){
			for(int i = 0;i < propsCustom.length;i++){
				valores[7 + i] = this.getCustomFieldValue(propsCustom[i].getNome());

		}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "ab4511id";
	}

	@Override
	public Long getValorId() {
		return ab4511id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.ab4511id = id;
	}

	@Override
	public String ormGetCampoVersao(){
		return "ab4511versao";
	}

	@Override
	public void ormSetValorVersao(int versao){
		// Goes through the setter rather than the field so a version change on an existing record
		// is reported through informeAlteracao.
		this.setAb4511versao(versao);
	}

	@Override
	public int ormGetValorVersao(){
		return ab4511versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields a combined array is built from criaPropriedadesAgrupadas; otherwise
		// the fixed seven-entry array is returned.
		if(super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int startColumn){
		// The id is the first column, so with startColumn 3 the id index is 3.
		return 0 + startColumn;
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	private java.util.List<Relacionamento> criaRelacionamentos(){
		java.util.List<Relacionamento> relacionamentos = new java.util.ArrayList<Relacionamento>(1);
		try{
			Relacionamento rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("ab451");
			rel.setEntidadeDoParametro(new Ab451());
			rel.setColunaObjeto("ab4511param");
			rel.setColunaParametro("ab451id");
			// The join keeps a handle to setAb451 so a loaded Ab451 can be injected into this
			// record by reflection.
			rel.setMetodo( this.getClass().getMethod("setAb451",new Class<?>[]{Ab451Base.class}));
			relacionamentos.add(rel);
			// The list is read-only, so callers cannot alter the cached joins.
			return java.util.Collections.unmodifiableList(relacionamentos);
		}catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public java.util.List<Relacionamento> ormGetAllRelacionamentos(){
		if(this.joins == null)
			joins = criaRelacionamentos();
		return joins;
	}

	@Override
	public java.util.List<java.util.Collection> ormGetRegistrosCascade(){
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		if(this.joins == null)
			joins = criaRelacionamentos();
		for(Relacionamento rel : joins){
			// Names match ignoring case, so "AB451" finds the join; an unknown name returns null.
			if(rel.getJoinName().equalsIgnoreCase(nome))
				return rel;
		}
		return null;
	}

	@Override
	public java.util.List<Relacionamento> ormGetRelacionamentosCascade(){
		if(this.joins == null)
			joins = criaRelacionamentos();
		// A new list is built on each call, holding only the joins flagged as cascade.
		java.util.List<Relacionamento> relCascade = new java.util.ArrayList<Relacionamento>();
		for(Relacionamento rl : joins)
			if(rl.isCascadeJoin())
				relCascade.add(rl);
		return relCascade;
	}

	@Override
	public boolean equals(Object obj) {
		if(isLazy())
			loadLazy();
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return(false);
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Ab4511 other = (Ab4511) obj;
		// Two records with the same parent id and codigo are equal even if their ab4511id values
		// differ; parents that are both present but both lack an id also count as a match.
		if(this.ab451 == null){
			if(other.getAb451() != null)
				return false;
		}else if(other.getAb451() == null){
			return false;
		}else if(this.ab451.getValorId() == null){
			if(other.getAb451().getValorId() != null)
				return false;
		}else if(!(this.ab451.getValorId()).equals(other.getAb451().getValorId()))
			return false;
		if(this.ab4511codigo == null){
			if(other.getAb4511codigo() != null)
				return false;
		}else if(!(this.ab4511codigo).equals(other.getAb4511codigo()))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		if(isLazy())
			loadLazy();
		final StringBuffer buffer = new StringBuffer("");
		// With parent id 5 and codigo "X" the hashed string is "5X", so the hash agrees with
		// equals, which compares the same two values.
		buffer.append(this.ab451 != null && this.ab451.getValorId() != null ? (Object) this.ab451.getValorId() : "");
		buffer.append(this.ab4511codigo == null ? "" : this.ab4511codigo);
		return buffer.toString().hashCode();
	}

	@Override
	public String toString() {
		if(isLazy())
			loadLazy();
		int i = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Only the seven fixed properties are printed, giving text like
		// ab4511id=10;ab4511versao=1, so custom field values are left out even though
		// ormGetValores includes them.
		for (PropriedadeVO prop : this.propriedades) {
			if(i != 0)
				builder.append(";");
			builder.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return builder.toString();
	}
}
