/*
 * Maps one row of an index table (columns aa14id to aa14orderby) to an entity that the shared
 * persistence layer reads, writes and loads on demand. A lazy instance holds only its id; the
 * first call to most accessors, equals, hashCode or toString runs loadLazy, which fetches a full
 * copy through EntidadeMultitecDAO and copies its fields in with ormDuplicarLazy. ormQueryCreate
 * and ormGetValores both follow the column order of propriedades, and any custom fields come after
 * the eight fixed columns. The aa12 and aa24 references are kept as objects but persisted as ids,
 * while the aa141s child set is loaded on demand and cascaded through the relationship list that
 * criaRelacionamentos builds.
 */
package sam.vo.cas.base;

import java.util.Collection;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa12;
import sam.vo.cadastro.Aa14;
import sam.vo.cadastro.Aa141;
import sam.vo.cadastro.Aa24;

/**
 * Tabela de Indices
 */
public abstract class Aa14Base extends EntidadeMultitec {

	/**
	 * Column order here fixes the result-set offsets in ormQueryCreate, the array positions in
	 * ormGetValores and the order in toString, so all three must change together.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO("aa14id", java.sql.Types.BIGINT),
		new PropriedadeVO("aa14versao", java.sql.Types.INTEGER),
		new PropriedadeVO("aa14nome", java.sql.Types.VARCHAR),
		new PropriedadeVO("aa14tabela", java.sql.Types.BIGINT),
		new PropriedadeVO("aa14tipo", java.sql.Types.INTEGER),
		new PropriedadeVO("aa14vercria", java.sql.Types.BIGINT),
		new PropriedadeVO("aa14cascade", java.sql.Types.INTEGER),
		new PropriedadeVO("aa14orderby", java.sql.Types.VARCHAR),
	};

	/**
	 * Built on first use by criaRelacionamentos and then reused; the list itself cannot be
	 * modified.
	 */
	private java.util.List<Relacionamento> joins;

	protected Long aa14id;
	protected Integer aa14versao;
	protected String aa14nome;
	protected Aa12 aa12;
	protected Integer aa14tipo;
	protected Aa24 aa24;
	protected Integer aa14cascade;
	protected String aa14orderby;
	/**
	 * Starts as an EmptySet placeholder; getAa141s and addToAa141s replace it with a real set, and
	 * ormGetRegistrosCascade skips it while it is still the placeholder.
	 */
	protected java.util.Set<Aa141> aa141s;

	public Aa14Base(Long aa14id, boolean lazy) {
		super(lazy);

		this.aa14id = aa14id;

		aa14versao = 1;
		// The placeholder tells later code that the children were never loaded, so no query runs
		// until the set is actually used.
		aa141s =new sam.types.EmptySet<Aa141>();

	}

	public Long getAa14id(){
		return aa14id;
	}

	public void setAa14id(Long aa14id) {
		this.aa14id = aa14id;
	}

	/**
	* @return Integer Versão do registro
	*/
	public Integer getAa14versao(){
		if(isLazy())
			loadLazy();

		return aa14versao;
	}

	public void setAa14versao(Integer aa14versao) { 
		if(isLazy())
			loadLazy();

		// A change is reported only once an id exists, so an unsaved record with no id is never
		// flagged; the number passed is one more than the field's position in propriedades
		// (aa14versao sits at index 1 and reports 2).
		if(getValorId()!=null && !this.isEquals(this.aa14versao, aa14versao))
			informeAlteracao(2);

		this.aa14versao=aa14versao; 
	}

	/**
	* @return String Nome do Índice
	*/
	public String getAa14nome(){
		if(isLazy())
			loadLazy();

		return aa14nome;
	}

	public void setAa14nome(String aa14nome) { 
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !this.isEquals(this.aa14nome, aa14nome))
			informeAlteracao(3);

		this.aa14nome=aa14nome; 
	}

	/**
	* @return Aa12 Tabela
	*/
	public Aa12 getAa12(){
		if(isLazy())
			loadLazy();

		return aa12;
	}

	public void setAa12(Aa12Base value) { 
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !this.isEquals(this.aa12, value))
			informeAlteracao(4);

		// The parameter is the base type so that the reflective lookup in criaRelacionamentos
		// finds this setter with Aa12Base.class; any other Aa12Base subclass would fail this cast.
		this.aa12 = (Aa12) value; 
	}

	/**
	* @return Int Tipo de Índice
	*/
	public Integer getAa14tipo(){
		if(isLazy())
			loadLazy();

		return aa14tipo;
	}

	public void setAa14tipo(Integer aa14tipo) { 
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !this.isEquals(this.aa14tipo, aa14tipo))
			informeAlteracao(5);

		this.aa14tipo=aa14tipo; 
	}

	/**
	* @return Aa24 Versão de Criação
	*/
	public Aa24 getAa24(){
		if(isLazy())
			loadLazy();

		return aa24;
	}

	public void setAa24(Aa24Base value) { 
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !this.isEquals(this.aa24, value))
			informeAlteracao(6);

		this.aa24 = (Aa24) value; 
	}

	/**
	* @return Int Regra de Cascade
	*/
	public Integer getAa14cascade(){
		if(isLazy())
			loadLazy();

		return aa14cascade;
	}

	public void setAa14cascade(Integer aa14cascade) { 
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !this.isEquals(this.aa14cascade, aa14cascade))
			informeAlteracao(7);

		this.aa14cascade=aa14cascade; 
	}

	/**
	* @return String Ordem de Registros
	*/
	public String getAa14orderby(){
		if(isLazy())
			loadLazy();

		return aa14orderby;
	}

	public void setAa14orderby(String aa14orderby) { 
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !this.isEquals(this.aa14orderby, aa14orderby))
			informeAlteracao(8);

		this.aa14orderby=aa14orderby; 
	}

	/**
	* @return java.util.Set<Aa141>
	*/
	public java.util.Set<Aa141> getAa141s(){
		if(isLazy())
			loadLazy();

		// On first access the placeholder is swapped for a set fetched by the DAO, matching child
		// rows whose aa141indice column points to this record.
		if(aa141s instanceof sam.types.EmptySet){
			aa141s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this, "aa141indice", Aa141.class);
		}

		return aa141s;
	}

	public void setAa141s(java.util.Set<Aa141> aa141s) {
		this.aa141s = aa141s;
	}

	public void addToAa141s(Aa141 valor) {
		if(valor == null)
			return;
		if (isLazy()) loadLazy();

		if(aa141s == null)
			aa141s = new PersistSet(Aa141.class);

		// While a lazy load is copying data in, an empty PersistSet is used instead of querying,
		// so filling the object does not start another database read.
		if(aa141s instanceof sam.types.EmptySet){
			if(inLoadLazy)
				aa141s = new PersistSet(Aa141.class);
			else
				aa141s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy(this, "aa141indice", Aa141.class);
		}

		// The back-reference is set before adding, so the child already points to this index when
		// it is stored or cascaded.
		valor.setAa14(this);
		aa141s.add(valor);
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int indexInicial) throws Exception{

		// Reads the eight fixed columns starting at indexInicial; with indexInicial 1, aa14id is
		// column 1, aa14orderby column 8, and the first custom field column 9.
		this.aa14id = (rs.getLong(indexInicial+0));

		this.aa14versao = (rs.getInteger(indexInicial+1));

		this.aa14nome = (rs.getString(indexInicial+2));

		// Only the foreign-key id is known here, so the referenced entity is created lazy and
		// filled on its first access.
		this.aa12 = new Aa12(rs.getLong(indexInicial+3), true);

		this.aa14tipo = (rs.getInteger(indexInicial+4));

		this.aa24 = new Aa24(rs.getLong(indexInicial+5), true);

		this.aa14cascade = (rs.getInteger(indexInicial+6));

		this.aa14orderby = (rs.getString(indexInicial+7));

		PropriedadeCustom[] ps = super.getCustomFields(getClass());
		if(ps!=null){
			for (int i = 0; i < ps.length; i++) {
				this.setCustomFieldValue(ps[i].getNome(), rs.getObject(indexInicial+8+i, MultiSQLType.NO_TYPED), false);
			}
		}

	}

 	private void loadLazy(){
 		try {
 			// Any failure, including the not-found exception thrown just below, is caught and
 			// rethrown wrapped as "Erro ao carregar registro Lazy".
 			EntidadeMultitec emt = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
 			if(emt == null)
 				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
 			ormDuplicarLazy(emt);
 			// The flag is cleared only after the copy succeeds, so a failed load leaves the object
 			// lazy and the next access tries again.
 			this.isLazy = false;
 		} catch (Exception e) {
 			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
 		}
 	}

 	@Override
 	public void ormDuplicarLazy(EntidadeMultitec entidade){
 		Aa14 temp = (Aa14) entidade;
 		this.aa14id = temp.aa14id;
 		this.aa14versao = temp.aa14versao;
 		this.aa14nome = temp.aa14nome;
 		this.aa12 = temp.aa12;
 		this.aa14tipo = temp.aa14tipo;
 		this.aa24 = temp.aa24;
 		this.aa14cascade = temp.aa14cascade;
 		this.aa14orderby = temp.aa14orderby;
 		// The child set reference is shared with the loaded copy rather than rebuilt.
 		this.aa141s = temp.aa141s;
 		PropriedadeCustom[] ps = super.getCustomFields(getClass());
 		if(ps!=null){
 			for (int i = 0; i < ps.length; i++) {
 				// Each custom field value is read from the loaded copy and written to this
 				// object, without marking it as changed.
 				this.setCustomFieldValue(ps[i].getNome(), temp.getCustomFieldValue(ps[i].getNome()), false);
 			}
 		}
 	}

	@Override
	public Object[] ormGetValores() {
		// The array length comes from ormGetPropriedades, so it already has room for the custom
		// fields written after index 7.
		Object[] valores = new Object[this.ormGetPropriedades().length];

		valores[0] = this.getAa14id();
		valores[1] = this.getAa14versao();
		valores[2] = this.getAa14nome();
		// References are persisted by their id; a null reference stores null in the foreign-key
		// column.
		valores[3] = (this.getAa12()==null?null:this.getAa12().getValorId());
		valores[4] = this.getAa14tipo();
		valores[5] = (this.getAa24()==null?null:this.getAa24().getValorId());
		valores[6] = this.getAa14cascade();
		valores[7] = this.getAa14orderby();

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
		return "aa14id";
	}

	@Override
	public Long getValorId() {
		return aa14id;
	}

	@Override
	public void ormSetValorId(Long valorId) {
		this.aa14id = valorId;
	}

	@Override
	public String ormGetCampoVersao() {
		return "aa14versao";
	}

	@Override
	public void ormSetValorVersao(int versao) { 
		this.setAa14versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		return aa14versao;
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
		// The id is the first column of this entity, so its position equals the entity's starting
		// offset.
		return 0+entidadeIndiceEntidade;
	}

	private java.util.List<Relacionamento> criaRelacionamentos(){
		java.util.List<Relacionamento> list = new java.util.ArrayList<Relacionamento>(3);
		try{

			Relacionamento rl = new Relacionamento();

			rl = new Relacionamento();
			rl.setJoinName("aa12");
			rl.setEntidadeDoParametro(new Aa12());
			rl.setColunaObjeto("aa14tabela");
			rl.setColunaParametro("aa12id");
			// The setter is found by reflection with its exact parameter type; if that signature
			// changes, the lookup throws and the RuntimeException below is raised.
			rl.setMetodo(this.getClass().getMethod("setAa12", Aa12Base.class));

			list.add(rl);

			rl = new Relacionamento();
			rl.setJoinName("aa24");
			rl.setEntidadeDoParametro(new Aa24());
			rl.setColunaObjeto("aa14vercria");
			rl.setColunaParametro("aa24id");
			rl.setMetodo(this.getClass().getMethod("setAa24", Aa24Base.class));

			list.add(rl);

			rl = new Relacionamento();
			rl.setJoinName("aa141s");
			// Only this join is marked as cascade, so it is the only one
			// ormGetRelacionamentosCascade returns.
			rl.setCascadeJoin(true);
			rl.setEntidadeDoParametro(new Aa141());
			rl.setColunaObjeto("aa14id");
			rl.setColunaParametro("aa141indice");
			rl.setMetodo(this.getClass().getMethod("addToAa141s", rl.getEntidadeDoParametro().getClass()));

			list.add(rl);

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
		java.util.List<Collection> list = new java.util.ArrayList<Collection>();
		// Reads the field directly without loading, so children are cascaded only after getAa141s
		// or addToAa141s has replaced the placeholder.
		if(!(aa141s instanceof sam.types.EmptySet))
			list.add(aa141s);
		return list;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(joins == null)
			joins = criaRelacionamentos();
		for (Relacionamento rl : joins) {
			// Join names are matched ignoring case, and null is returned when none matches.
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
	* Dois registros são iguais quando têm o mesmo nome (aa14nome).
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

		Aa14 other
		 = (Aa14) obj;
		if (this.aa14nome== null) {
			if (other.getAa14nome()!= null)
				return false;
		} else if (!this.aa14nome.equals(other.getAa14nome())){
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		if(isLazy())
			loadLazy();

		StringBuffer code = new StringBuffer("");

		// The hash uses only aa14nome, so it agrees with equals; a null name hashes like the empty
		// string.
		code.append(this.aa14nome == null ? "":this.aa14nome);

		return code.toString().hashCode(); 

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
		// Only the eight fixed properties are printed, so custom fields in the values array are
		// left out.
		for (PropriedadeVO p : propriedades) {
			if(index !=0)
				stringBuffer.append(";");
			stringBuffer.append(p.getNome()).append("=").append(objetos[index]);;
			index++;
		}
		return stringBuffer.toString();
	}
}
