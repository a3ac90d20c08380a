/*
 * Maps one table row to an entity that extends EntidadeMultitec, keeping twenty-four columns in a
 * fixed order shared by propriedades, ormQueryCreate, ormGetValores and the change numbers the
 * setters report. Rows arrive through ormQueryCreate; foreign-key columns are wrapped as
 * references built from the id alone with the lazy flag set, and ormGetValores flattens them back
 * to ids for writing. An instance made lazy holds only its id until a getter, setter, equals,
 * hashCode or toString calls carregaLazy, which fetches the full record through
 * EntidadeMultitecDAO and copies it in. Relationship metadata is built by reflection once per
 * instance and cached in joins.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab20;
import cadastro.Ab23;
import cadastro.Ab35;
import cadastro.Ab36;
import cadastro.Ab80;

public abstract class Ab36Base extends EntidadeMultitec  {

	/**
	 * Column order here is the contract for the whole class: ormQueryCreate reads columns in this
	 * order, ormGetValores fills slots 0 to 23 in this order, and each setter passes
	 * informeAlteracao the property's index here plus one (ab36versao at index 1 passes 2, ab36nv
	 * at index 23 passes 24). Inserting or moving an entry means shifting all three. The six
	 * BIGINT columns ab36empresa, ab36gun, ab36ent, ab36hp, ab36cc and ab36unr are held below as
	 * object references, not as Long fields.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ab36id", 			Types.BIGINT),
		new PropriedadeVO("ab36versao", 		Types.INTEGER),
		new PropriedadeVO("ab36empresa", 		Types.BIGINT),
		new PropriedadeVO("ab36gun", 			Types.BIGINT),
		new PropriedadeVO("ab36codigo", 		Types.VARCHAR),
		new PropriedadeVO("ab36descr", 			Types.VARCHAR),
		new PropriedadeVO("ab36ent", 			Types.BIGINT),
		new PropriedadeVO("ab36hp", 			Types.BIGINT),
		new PropriedadeVO("ab36cc", 			Types.BIGINT),
		new PropriedadeVO("ab36unr", 			Types.BIGINT),
		new PropriedadeVO("ab36une", 			Types.INTEGER),
		new PropriedadeVO("ab36str0", 			Types.VARCHAR),
		new PropriedadeVO("ab36str1", 			Types.VARCHAR),
		new PropriedadeVO("ab36str2", 			Types.VARCHAR),
		new PropriedadeVO("ab36vlr0", 			Types.DOUBLE),
		new PropriedadeVO("ab36vlr1", 			Types.DOUBLE),
		new PropriedadeVO("ab36vlr2", 			Types.DOUBLE),
		new PropriedadeVO("ab36dt0", 			Types.DATE),
		new PropriedadeVO("ab36dt1", 			Types.DATE),
		new PropriedadeVO("ab36dt2", 			Types.DATE),
		new PropriedadeVO("ab36emuso", 			Types.INTEGER),
		new PropriedadeVO("ab36di", 			Types.DATE),
		new PropriedadeVO("ab36du", 			Types.VARCHAR),
		new PropriedadeVO("ab36nv", 			Types.INTEGER)
	};
	
	protected Long ab36id;
	protected Integer ab36versao;
	/**
	 * These six reference fields stand in for the six foreign-key columns; criaRelacionamentos
	 * pairs each with its column, and ormGetValores writes only the referenced id back.
	 */
	protected Aa65 aa65;
	protected Ab35 ab35;
	protected String ab36codigo;
	protected String ab36descr;
	protected Ab80 ab80;
	protected Ab23 ab23;
	protected Ab20 ab20;
	protected Ab36 ab36;
	protected Integer ab36une;
	protected String ab36str0;
	protected String ab36str1;
	protected String ab36str2;
	protected Decimal ab36vlr0;
	protected Decimal ab36vlr1;
	protected Decimal ab36vlr2;
	protected Date ab36dt0;
	protected Date ab36dt1;
	protected Date ab36dt2;
	protected Integer ab36emuso;
	protected Date ab36di;
	protected String ab36du;
	protected Integer ab36nv;
	
	/**
	 * The version starts at 1 for a new instance; when lazy is true, the value loaded by
	 * carregaLazy replaces it on first access.
	 */
	public Ab36Base( Long ab36id, boolean lazy){
		super(lazy);
		this.ab36id = ab36id;
		ab36versao = 1;
	}

	/**
	 * Unlike the other getters this does not trigger carregaLazy, so the id of a lazy instance can
	 * be read without a database call.
	 */
	public Long getAb36id() {
		return ab36id;
	}
	//Não invocar os acessores de leitura. Usar diretamente o atributo privado
	public void setAb36id(Long valor){
		this.ab36id = valor;
	}
	/**
	 * Every getter below follows one pattern: a lazy instance loads its full row first, so the
	 * first read of any column may hit the database and may throw MultitecRuntimeException.
	 */
	public Integer getAb36versao () {
		if (isLazy()){
			carregaLazy();
		}
		return ab36versao;
	}
	/**
	 * Every setter below loads a lazy instance first, so the comparison sees the stored value
	 * rather than an unloaded null. A change is reported only when the instance already has an id;
	 * on a new record with a null id nothing is reported, and the value is assigned in every case.
	 */
	public void setAb36versao (Integer valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab36versao, valor)){
				informeAlteracao(2);
			}
		}
		this.ab36versao = valor;
	}
	public Aa65 getAa65 () {
		if (isLazy()){
			carregaLazy();
		}
		return aa65;
	}

	/**
	 * The parameter takes the base type and casts to Aa65, so passing a different subclass of
	 * Aa65Base fails with ClassCastException. The same cast pattern applies to the other reference
	 * setters.
	 */
	public void setAa65 (Aa65Base valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(aa65, valor)){
				informeAlteracao(3);
			}
		}
		this.aa65 = (Aa65) valor;
	}
	public Ab35 getAb35 () {
		if (isLazy()){
			carregaLazy();
		}
		return ab35;
	}

	public void setAb35 (Ab35Base valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab35, valor)){
				informeAlteracao(4);
			}
		}
		this.ab35 = (Ab35) valor;
	}
	public String getAb36codigo () {
		if (isLazy()){
			carregaLazy();
		}
		return ab36codigo;
		
	}
	public void setAb36codigo (String valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab36codigo, valor)){
				informeAlteracao(5);
			}
		}
		this.ab36codigo = valor;
	}
	public String getAb36descr () {
		if (isLazy()){
			carregaLazy();
		}
		return ab36descr;
		
	}
	public void setAb36descr (String valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab36descr, valor)){
				informeAlteracao(6);
			}
		}
		this.ab36descr = valor;
	}
	public Ab80 getAb80 () {
		if (isLazy()){
			carregaLazy();
		}
		return ab80;
	}

	public void setAb80 (Ab80Base valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab80, valor)){
				informeAlteracao(7);
			}
		}
		this.ab80 = (Ab80) valor;
	}
	public Ab23 getAb23 () {
		if (isLazy()){
			carregaLazy();
		}
		return ab23;
	}

	public void setAb23 (Ab23Base valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab23, valor)){
				informeAlteracao(8);
			}
		}
		this.ab23 = (Ab23) valor;
	}
	public Ab20 getAb20 () {
		if (isLazy()){
			carregaLazy();
		}
		return ab20;
	}

	public void setAb20 (Ab20Base valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab20, valor)){
				informeAlteracao(9);
			}
		}
		this.ab20 = (Ab20) valor;
	}
	public Ab36 getAb36 () {
		if (isLazy()){
			carregaLazy();
		}
		return ab36;
	}

	/**
	 * The self-typed reference lets a record point at another record of the same class through
	 * column ab36unr.
	 */
	public void setAb36 (Ab36Base valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab36, valor)){
				informeAlteracao(10);
			}
		}
		this.ab36 = (Ab36) valor;
	}
	public Integer getAb36une () {
		if (isLazy()){
			carregaLazy();
		}
		return ab36une;
	}
	public void setAb36une (Integer valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab36une, valor)){
				informeAlteracao(11);
			}
		}
		this.ab36une = valor;
	}
	public String getAb36str0 () {
		if (isLazy()){
			carregaLazy();
		}
		return ab36str0;
		
	}
	public void setAb36str0 (String valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab36str0, valor)){
				informeAlteracao(12);
			}
		}
		this.ab36str0 = valor;
	}
	public String getAb36str1 () {
		if (isLazy()){
			carregaLazy();
		}
		return ab36str1;
		
	}
	public void setAb36str1 (String valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab36str1, valor)){
				informeAlteracao(13);
			}
		}
		this.ab36str1 = valor;
	}
	public String getAb36str2 () {
		if (isLazy()){
			carregaLazy();
		}
		return ab36str2;
		
	}
	public void setAb36str2 (String valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab36str2, valor)){
				informeAlteracao(14);
			}
		}
		this.ab36str2 = valor;
	}
	public Decimal getAb36vlr0 () {
		if (isLazy()){
			carregaLazy();
		}
		return ab36vlr0;
	}
	public void setAb36vlr0 (Decimal valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab36vlr0, valor)){
				informeAlteracao(15);
			}
		}
		this.ab36vlr0 = valor;
	}
	public Decimal getAb36vlr1 () {
		if (isLazy()){
			carregaLazy();
		}
		return ab36vlr1;
	}
	public void setAb36vlr1 (Decimal valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab36vlr1, valor)){
				informeAlteracao(16);
			}
		}
		this.ab36vlr1 = valor;
	}
	public Decimal getAb36vlr2 () {
		if (isLazy()){
			carregaLazy();
		}
		return ab36vlr2;
	}
	public void setAb36vlr2 (Decimal valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab36vlr2, valor)){
				informeAlteracao(17);
			}
		}
		this.ab36vlr2 = valor;
	}
	public Date getAb36dt0 () {
		if (isLazy()){
			carregaLazy();
		}
		return ab36dt0;
	}
	public void setAb36dt0 (Date valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab36dt0, valor)){
				informeAlteracao(18);
			}
		}
		this.ab36dt0 = valor;
	}
	public Date getAb36dt1 () {
		if (isLazy()){
			carregaLazy();
		}
		return ab36dt1;
	}
	public void setAb36dt1 (Date valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab36dt1, valor)){
				informeAlteracao(19);
			}
		}
		this.ab36dt1 = valor;
	}
	public Date getAb36dt2 () {
		if (isLazy()){
			carregaLazy();
		}
		return ab36dt2;
	}
	public void setAb36dt2 (Date valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab36dt2, valor)){
				informeAlteracao(20);
			}
		}
		this.ab36dt2 = valor;
	}
	public Integer getAb36emuso () {
		if (isLazy()){
			carregaLazy();
		}
		return ab36emuso;
	}
	public void setAb36emuso (Integer valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab36emuso, valor)){
				informeAlteracao(21);
			}
		}
		this.ab36emuso = valor;
	}
	public Date getAb36di () {
		if (isLazy()){
			carregaLazy();
		}
		return ab36di;
	}
	public void setAb36di (Date valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab36di, valor)){
				informeAlteracao(22);
			}
		}
		this.ab36di = valor;
	}
	public String getAb36du () {
		if (isLazy()){
			carregaLazy();
		}
		return ab36du;
		
	}
	public void setAb36du (String valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab36du, valor)){
				informeAlteracao(23);
			}
		}
		this.ab36du = valor;
	}
	public Integer getAb36nv () {
		if (isLazy()){
			carregaLazy();
		}
		return ab36nv;
	}
	public void setAb36nv (Integer valor) {
		if (isLazy()){
			carregaLazy();
		}
		if (getValorId() != null){
			if (!isEquals(ab36nv, valor)){
				informeAlteracao(24);
			}
		}
		this.ab36nv = valor;
	}
	

	/**
	 * index is the 1-based column where this entity's block starts. After the decrement each
	 * 1+index++ reads one column ahead: with index 5 the first read is column 5, and after the
	 * twenty-four reads index is 28, so the custom fields start at column 29.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception{
		index--;
		ab36id = rs.getLong((1+index++));
		ab36versao = rs.getInteger((1+index++));
		// aa65 and ab35 are wrapped in every case, while the four references below become null
		// when their column is null.
		aa65 = new Aa65(rs.getLong((1+index++)),true);
		ab35 = new Ab35(rs.getLong((1+index++)),true);
		ab36codigo = rs.getString((1+index++));
		ab36descr = rs.getString((1+index++));
		// After the post-increment, index equals the column just read, so rs.getLong(index) reads
		// the same column a second time to build the lazy reference.
		ab80 = rs.getLong((1+index++))==null ? null: new Ab80(rs.getLong(index),true);
		ab23 = rs.getLong((1+index++))==null ? null: new Ab23(rs.getLong(index),true);
		ab20 = rs.getLong((1+index++))==null ? null: new Ab20(rs.getLong(index),true);
		ab36 = rs.getLong((1+index++))==null ? null: new Ab36(rs.getLong(index),true);
		ab36une = rs.getInteger((1+index++));
		ab36str0 = rs.getString((1+index++));
		ab36str1 = rs.getString((1+index++));
		ab36str2 = rs.getString((1+index++));
		ab36vlr0 = rs.getDecimal((1+index++));
		ab36vlr1 = rs.getDecimal((1+index++));
		ab36vlr2 = rs.getDecimal((1+index++));
		ab36dt0 = rs.getDate((1+index++));
		ab36dt1 = rs.getDate((1+index++));
		ab36dt2 = rs.getDate((1+index++));
		ab36emuso = rs.getInteger((1+index++));
		ab36di = rs.getDate((1+index++));
		ab36du = rs.getString((1+index++));
		ab36nv = rs.getInteger((1+index++));
		//Recuperando campos customizados, se existirem
		PropriedadeCustom[] customized = super.getCustomFields(this.getClass());
		if(customized != null){
			for (int i = 0; i < customized.length; i++){
				Object _custom = rs.getObject(index+(i+1), MultiSQLType.NO_TYPED);
				setCustomFieldValue(customized[i].getNome(), _custom, false);
			}
		}
	}

	//Após ter carregado, deve remover Lazy e recuperar propriedades customizadas
	@SuppressWarnings("unchecked")
	private void carregaLazy(){
		try{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec _new = dao.getInstancia(this.getClass(), getValorId());
			if(_new == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
			this.ormDuplicarLazy(_new);
			// The flag is cleared only after a successful copy; if anything above throws, the
			// instance stays lazy and the next accessor retries the load.
			this.isLazy = false;
		}catch(Exception ex){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec newClass){
		Ab36 _temp = (Ab36)newClass;
		ab36id = _temp.ab36id;
		ab36versao = _temp.ab36versao;
		aa65 = _temp.aa65;
		ab35 = _temp.ab35;
		ab36codigo = _temp.ab36codigo;
		ab36descr = _temp.ab36descr;
		ab80 = _temp.ab80;
		ab23 = _temp.ab23;
		ab20 = _temp.ab20;
		ab36 = _temp.ab36;
		ab36une = _temp.ab36une;
		ab36str0 = _temp.ab36str0;
		ab36str1 = _temp.ab36str1;
		ab36str2 = _temp.ab36str2;
		ab36vlr0 = _temp.ab36vlr0;
		ab36vlr1 = _temp.ab36vlr1;
		ab36vlr2 = _temp.ab36vlr2;
		ab36dt0 = _temp.ab36dt0;
		ab36dt1 = _temp.ab36dt1;
		ab36dt2 = _temp.ab36dt2;
		ab36emuso = _temp.ab36emuso;
		ab36di = _temp.ab36di;
		ab36du = _temp.ab36du;
		ab36nv = _temp.ab36nv;
		
		// Custom values are read by name from the source, so both instances must share one set of
		// custom field definitions.
		PropriedadeCustom[] customized = super.getCustomFields(this.getClass());
		if(customized != null){
			for (int i = 0; i < customized.length; i++){
				Object _custom = _temp.getCustomFieldValue(customized[i].getNome());
				setCustomFieldValue(customized[i].getNome(), _custom, false);
			}
		}		
	}


	@Override
	public Object[] ormGetValores() {
		Object[] ret = new Object[ormGetPropriedades().length];
		ret[0] = getAb36id();
		ret[1] = getAb36versao();
		ret[2] = (getAa65()==null ? null : getAa65().getValorId());
		ret[3] = (getAb35()==null ? null : getAb35().getValorId());
		ret[4] = getAb36codigo();
		ret[5] = getAb36descr();
		ret[6] = (getAb80()==null ? null : getAb80().getValorId());
		ret[7] = (getAb23()==null ? null : getAb23().getValorId());
		ret[8] = (getAb20()==null ? null : getAb20().getValorId());
		ret[9] = (getAb36()==null ? null : getAb36().getValorId());
		ret[10] = getAb36une();
		ret[11] = getAb36str0();
		ret[12] = getAb36str1();
		ret[13] = getAb36str2();
		ret[14] = getAb36vlr0();
		ret[15] = getAb36vlr1();
		ret[16] = getAb36vlr2();
		ret[17] = (getAb36dt0()==null ? null : new java.sql.Date(getAb36dt0().getTime()));
		ret[18] = (getAb36dt1()==null ? null : new java.sql.Date(getAb36dt1().getTime()));
		ret[19] = (getAb36dt2()==null ? null : new java.sql.Date(getAb36dt2().getTime()));
		ret[20] = getAb36emuso();
		ret[21] = (getAb36di()==null ? null : new java.sql.Date(getAb36di().getTime()));
		ret[22] = getAb36du();
		ret[23] = getAb36nv();
		//Recuperando campos customizados, se existirem
		PropriedadeCustom[] customized = super.getCustomFields(this.getClass());
		if(customized != null){
			for (int i = 0; i < customized.length; i++){
				ret[24+i] = getCustomFieldValue(customized[i].getNome());
			}
		}
		return ret;
	}

	@Override
	public String getCampoId() {
		return "ab36id";
	}

	@Override
	public Long getValorId() {
		return ab36id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.ab36id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab36versao";
	}

	/**
	 * Going through the setter keeps the change tracking, so a version update on a saved record is
	 * reported as a change.
	 */
	@Override
	public void ormSetValorVersao(int valor) {
		setAb36versao(valor);
	}

	/**
	 * The field is read directly, without loading a lazy instance, and unboxed, so a null version
	 * throws NullPointerException.
	 */
	@Override
	public int ormGetValorVersao() {
		return ab36versao;
	}
	

	/**
	 * Without custom fields the shared array is returned as is; otherwise
	 * criaPropriedadesAgrupadas builds the list that ormGetValores sizes its array from.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		//Caso exista campos customizados, incluir na lista de propriedades
		PropriedadeCustom[] customized = super.getCustomFields(this.getClass());
		if(customized != null){
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	/**
	 * Returns the given index unchanged.
	 */
	@Override
	public int ormGetIndexId(int index) {
		return 0 + index;
	}

	/**
	 * No checks are made here, so this never throws.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
	
	/**
	 * Each Relacionamento pairs a join name with the column of this table that holds the foreign
	 * key, the id column of the target, and the public setter found by reflection on the runtime
	 * class. A missing setter makes getMethod throw, and the whole build fails with
	 * RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> list =  new ArrayList<Relacionamento>(6);
		try {
			Relacionamento relacionamento;
			
						relacionamento = new Relacionamento();
						relacionamento = new Relacionamento();
						relacionamento.setJoinName("aa65");
				    	relacionamento.setEntidadeDoParametro(new Aa65());
				    	relacionamento.setColunaObjeto("ab36empresa");//campo da tabela que recebe a chave estrangeira 
				    	relacionamento.setColunaParametro("aa65id");//campo que deverá ser filtrado depois de realizado um cascade
				    	relacionamento.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));//metodo para popular
				    	list.add(relacionamento);
						
			
						relacionamento = new Relacionamento();
						relacionamento.setJoinName("ab35");
				    	relacionamento.setEntidadeDoParametro(new Ab35());
				    	relacionamento.setColunaObjeto("ab36gun");//campo da tabela que recebe a chave estrangeira 
				    	relacionamento.setColunaParametro("ab35id");//campo que deverá ser filtrado depois de realizado um cascade
				    	relacionamento.setMetodo(this.getClass().getMethod("setAb35", Ab35Base.class));//metodo para popular
				    	list.add(relacionamento);
						
			
						relacionamento = new Relacionamento();
						relacionamento.setJoinName("ab80");
				    	relacionamento.setEntidadeDoParametro(new Ab80());
				    	relacionamento.setColunaObjeto("ab36ent");//campo da tabela que recebe a chave estrangeira 
				    	relacionamento.setColunaParametro("ab80id");//campo que deverá ser filtrado depois de realizado um cascade
				    	relacionamento.setMetodo(this.getClass().getMethod("setAb80", Ab80Base.class));//metodo para popular
				    	list.add(relacionamento);
						
			
						relacionamento = new Relacionamento();
						relacionamento.setJoinName("ab23");
				    	relacionamento.setEntidadeDoParametro(new Ab23());
				    	relacionamento.setColunaObjeto("ab36hp");//campo da tabela que recebe a chave estrangeira 
				    	relacionamento.setColunaParametro("ab23id");//campo que deverá ser filtrado depois de realizado um cascade
				    	relacionamento.setMetodo(this.getClass().getMethod("setAb23", Ab23Base.class));//metodo para popular
				    	list.add(relacionamento);
						
			
						relacionamento = new Relacionamento();
						relacionamento.setJoinName("ab20");
				    	relacionamento.setEntidadeDoParametro(new Ab20());
				    	relacionamento.setColunaObjeto("ab36cc");//campo da tabela que recebe a chave estrangeira 
				    	relacionamento.setColunaParametro("ab20id");//campo que deverá ser filtrado depois de realizado um cascade
				    	relacionamento.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));//metodo para popular
				    	list.add(relacionamento);
						
			
						// Joins the table to itself: column ab36unr is matched against ab36id and
						// filled through setAb36.
						relacionamento = new Relacionamento();
						relacionamento.setJoinName("ab36");
				    	relacionamento.setEntidadeDoParametro(new Ab36());
				    	relacionamento.setColunaObjeto("ab36unr");//campo da tabela que recebe a chave estrangeira 
				    	relacionamento.setColunaParametro("ab36id");//campo que deverá ser filtrado depois de realizado um cascade
				    	relacionamento.setMetodo(this.getClass().getMethod("setAb36", Ab36Base.class));//metodo para popular
				    	list.add(relacionamento);
						
			
			}catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return Collections.unmodifiableList(list);//nunca permitir alterar a lista oriunda deste método
	}
	
	/**
	 * Built on first use by any of the three relationship methods and then reused for this
	 * instance; the list is unmodifiable.
	 */
	private List<Relacionamento> joins;
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if (joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String n) throws Exception{
		if (joins == null){
			joins = criaRelacionamentos();
		}
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.getJoinName().equalsIgnoreCase(n)){
				return relacionamento;
			}
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if (joins == null){
			joins = criaRelacionamentos();
		}
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.isCascadeJoin()){
				list.add(relacionamento);
			}
		}
		return list;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade(){
		return null;
	}

	@Override
	public boolean equals(Object armario) {
		if (isLazy()) carregaLazy();
		if (this == armario)
			return true;
		if (null == armario)
			return false;
		if (getClass() != armario.getClass())
			return false;
		final Ab36 other = (Ab36) armario;
		if (aa65 == null) {
			if (other.getAa65() != null)
				return false;
		}else{
			if (other.getAa65() == null)
				return false;

			if (aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null)
					return false;
			} else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;
		}
		if (ab36codigo == null) {
			if (other.getAb36codigo() != null)
				return false;
		} else if (!ab36codigo.equals(other.getAb36codigo()))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) carregaLazy();
		StringBuffer natural = new StringBuffer("");
		natural.append(aa65!=null && aa65.getValorId()!=null ? aa65.getValorId() : "");
		natural.append(ab36codigo == null ? "" : ab36codigo);
		return natural.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) carregaLazy();
		Object[] valores = ormGetValores();
		int loop = 0;
        StringBuilder sb = new StringBuilder();
        for (PropriedadeVO prop : propriedades) {
        	if(loop!=0) sb.append(";");
        	sb.append(prop.getNome()).append("=").append(valores[loop]);
        	loop++;
        }
        return sb.toString();
	}
}
