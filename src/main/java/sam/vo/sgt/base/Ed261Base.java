/*
 * Maps one database record of ten fixed columns, plus optional custom fields, onto typed fields,
 * and writes it back in the same column order. The two foreign-key columns become Ed26 and Ab19
 * references. An instance built as lazy holds only its id. Its first getter or setter call, other
 * than for the id, loads the whole record through the DAO and copies it in. Setters report a
 * changed value by its property index, but only once an id is set. The join list for the two
 * references is built on first use and cached.
 */
package sam.vo.sgt.base;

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
import cadastro.Ab19;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.sgt.Ed26;
import sam.vo.sgt.Ed261;

@SuppressWarnings({"PMD","unused"})
public abstract class Ed261Base extends EntidadeMultitec {
	/**
	 * Propriedades
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("ed261id",java.sql.Types.BIGINT),
			new PropriedadeVO("ed261versao",java.sql.Types.INTEGER),
			new PropriedadeVO("ed261apur",java.sql.Types.BIGINT),
			new PropriedadeVO("ed261codajuste",java.sql.Types.BIGINT),
			new PropriedadeVO("ed261descr",java.sql.Types.VARCHAR),
			new PropriedadeVO("ed261valor",java.sql.Types.DOUBLE),
			new PropriedadeVO("ed261numda",java.sql.Types.VARCHAR),
			new PropriedadeVO("ed261numproc",java.sql.Types.VARCHAR),
			new PropriedadeVO("ed261proc",java.sql.Types.INTEGER),
			new PropriedadeVO("ed261descrproc",java.sql.Types.VARCHAR)
	};
	// Built by criaRelacionamentos on the first call to any of the three relationship methods,
	// then reused.
	private List<Relacionamento> joins;
	/**
	 * CAMPO  -  Atributo
	 */
	protected Long ed261id;
	protected Integer ed261versao;
	protected Ed26 ed26;
	protected Ab19 ab19;
	protected String ed261descr;
	protected Decimal ed261valor;
	protected String ed261numda;
	protected String ed261numproc;
	protected Integer ed261proc;
	protected String ed261descrproc;

	// A new instance starts at version 1; when lazy is true no data is read until a getter or
	// setter needs it.
	public Ed261Base(Long ed261id,boolean lazy){
		super(lazy);
		this.ed261id = ed261id;
		this.ed261versao = 1;
	}
	/**
	 *  CAMPO  -  Get
	 */
	public Long getEd261id(){
		return ed261id;
	}
	public Integer getEd261versao(){
		if(isLazy()) loadLazy();
		return ed261versao;
	}
	public sam.vo.sgt.Ed26 getEd26(){
		if(isLazy()) loadLazy();
		return ed26;
	}
	public cadastro.Ab19 getAb19() {
		if(isLazy()) loadLazy();
		return ab19;
	}
	public String getEd261descr(){
		if(isLazy()) loadLazy();
		return ed261descr;
	}
	public Decimal getEd261valor(){
		if(isLazy()) loadLazy();
		return ed261valor;
	}
	public String getEd261numda(){
		if(isLazy()) loadLazy();
		return ed261numda;
	}
	public String getEd261numproc(){
		if(isLazy()) loadLazy();
		return ed261numproc;
	}
	public Integer getEd261proc(){
		if(isLazy()) loadLazy();
		return ed261proc;
	}
	public String getEd261descrproc(){
		if(isLazy()) loadLazy();
		return ed261descrproc;
	}
	/**
	 *  CAMPO  -  Set
	 */
	public void setEd261id(Long ed261id){
		this.ed261id = ed261id;
	}
	// Each setter loads first so the comparison sees the stored value. It passes informeAlteracao
	// the property's index in propriedades, here 2. It reports only when an id exists and the
	// value differs.
	public void setEd261versao(Integer ed261versao){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed261versao, ed261versao)){
			informeAlteracao(2);
		}
		this.ed261versao = ed261versao;
	}
	// The cast means the argument must be an Ed26 or null; index 3 is the ed261apur column.
	public void setEd26(Ed26Base ed26){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed26, ed26)) informeAlteracao(3);
		this.ed26 = (Ed26) ed26;
	}
	public void setAb19(Ab19Base ab19){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab19, ab19)){
			informeAlteracao(4);
		}
		this.ab19 = (Ab19) ab19;
	}
	public void setEd261descr(String ed261descr){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed261descr, ed261descr)){
			informeAlteracao(5);
		}
		this.ed261descr = ed261descr;
	}
	public void setEd261valor(Decimal ed261valor){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed261valor, ed261valor)){
			informeAlteracao(6);
		}
		this.ed261valor = ed261valor;
	}
	public void setEd261numda(String ed261numda){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed261numda, ed261numda)){
			informeAlteracao(7);
		}
		this.ed261numda = ed261numda;
	}
	public void setEd261numproc(String ed261numproc){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed261numproc, ed261numproc)){
			informeAlteracao(8);
		}
		this.ed261numproc = ed261numproc;
	}
	public void setEd261proc(Integer ed261proc){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed261proc, ed261proc)){
			informeAlteracao(9);
		}
		this.ed261proc = ed261proc;
	}
	public void setEd261descrproc(String ed261descrproc){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ed261descrproc, ed261descrproc)){
			informeAlteracao(10);
		}
		this.ed261descrproc = ed261descrproc;
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs,int inicio) throws Exception{
		this.ed261id = rs.getLong(inicio+0);
		this.ed261versao = rs.getInteger(inicio+1);
		this.ed26 = new Ed26(rs.getLong(inicio+2),true);
		this.ab19 = new Ab19(rs.getLong(inicio+3),true);
		this.ed261descr = rs.getString(inicio+4);
		this.ed261valor = rs.getDecimal(inicio+5);
		this.ed261numda = rs.getString(inicio+6);
		this.ed261numproc = rs.getString(inicio+7);
		this.ed261proc = rs.getInteger(inicio+8);
		this.ed261descrproc = rs.getString(inicio+9);
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields!=null)
			for (int i1 = 0; i1 < customFields.length; i1++) {
				// Custom field values follow the ten fixed columns, so the first one is read at
				// inicio + 10.
				setCustomFieldValue(customFields[i1].getNome(), rs.getObject(inicio +10+ i1, MultiSQLType.NO_TYPED), false);
			}
	}
	/**
	 *  Copia os valores do registro carregado para esta instância
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec mg){
		// The argument must be an Ed261. The reference fields are assigned the same objects, so
		// both instances share their Ed26 and Ab19.
		Ed261 objeto = (Ed261) mg;
		this.ed261id = objeto.ed261id;
		this.ed261versao = objeto.ed261versao;
		this.ed26 = objeto.ed26;
		this.ab19 = objeto.ab19;
		this.ed261descr = objeto.ed261descr;
		this.ed261valor = objeto.ed261valor;
		this.ed261numda = objeto.ed261numda;
		this.ed261numproc = objeto.ed261numproc;
		this.ed261proc = objeto.ed261proc;
		this.ed261descrproc = objeto.ed261descrproc;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields!=null)
			for (int i = 0; i < customFields.length; i++)
				setCustomFieldValue(customFields[i].getNome(), objeto.getCustomFieldValue(customFields[i].getNome()), false);
	}
	/**
	 *  Retorna todos os valores atuais do Registro
	 */
	@Override
	public Object[] ormGetValores(){
		// The length comes from ormGetPropriedades, so writing the custom values at 10 + i relies
		// on that array covering them.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getEd261id();
		valores[1] = getEd261versao();
		// A reference is written as the referenced entity's id, or null when no reference is set.
		valores[2] = (getEd26() == null) ? null : getEd26().getValorId();
		valores[3] = (getAb19() == null) ? null : getAb19().getValorId();
		valores[4] = getEd261descr();
		valores[5] = getEd261valor();
		valores[6] = getEd261numda();
		valores[7] = getEd261numproc();
		valores[8] = getEd261proc();
		valores[9] = getEd261descrproc();
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields!=null)
			for (int i1 = 0; i1 < customFields.length; i1++)
				valores[10 + i1] = getCustomFieldValue(customFields[i1].getNome());
		return valores;
	}

	@Override
	public String getCampoId(){
		return "ed261id";
	}

	@Override
	public Long getValorId(){
		return ed261id;
	}
	@Override
	public void ormSetValorId(Long id){
		this.ed261id = id;
	}

	@Override
	public String ormGetCampoVersao(){
		return "ed261versao";
	}

	// Going through the setter loads a lazy instance first and reports the change under index 2.
	@Override
	public void ormSetValorVersao(int versao){
		setEd261versao(versao);
	}

	@Override
	public int ormGetValorVersao(){
		return ed261versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		// With no custom fields the fixed array itself is returned.
		return customFields != null ? criaPropriedadesAgrupadas(propriedades): propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ed_sequence";
	}

	@Override
	public int ormGetIndexId(int inicio){;
		// The id is the first column of the block that starts at inicio.
		return 0+inicio;
	}

	private List<Relacionamento> criaRelacionamentos(){
		// Each Relacionamento pairs a local column with the referenced entity's id column. It also
		// names the public setter that attaches the loaded entity. A failed method lookup is
		// wrapped in a RuntimeException.
		List<Relacionamento> joins = new ArrayList<Relacionamento>(2);
		try{
			Relacionamento join = new Relacionamento();
			//Relacionamento Join com Ed26
			join = new Relacionamento();
			join.setJoinName("ed26");
			join.setEntidadeDoParametro(new Ed26());
			join.setColunaObjeto("ed261apur");
			join.setColunaParametro("ed26id");
			join.setMetodo(this.getClass().getMethod("setEd26", Ed26Base.class));
			joins.add(join);
			//Relacionamento Join com Ab19
			join = new Relacionamento();
			join.setJoinName("ab19");
			join.setEntidadeDoParametro(new Ab19());
			join.setColunaObjeto("ed261codajuste");
			join.setColunaParametro("ab19id");
			join.setMetodo(this.getClass().getMethod("setAb19", Ab19Base.class));
			joins.add(join);

			// The cached list is handed to callers, so it is made read-only.
			return Collections.unmodifiableList(joins);

		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if(joins == null)
			joins = criaRelacionamentos();
		return joins;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List<Collection> ormGetRegistrosCascade(){
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception{
		if(joins == null)
			joins = criaRelacionamentos();
		// Join names match without regard to case; an unknown name yields null.
		for(Relacionamento rel:joins)
			if(rel.getJoinName().equalsIgnoreCase(joinName))
				return rel;
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if(joins == null)
			joins = criaRelacionamentos();
		// A fresh list is built on each call, holding only the joins flagged as cascade.
		List<Relacionamento> relsCascade = new ArrayList<Relacionamento>();
		for(Relacionamento rel:joins)
			if(rel.isCascadeJoin())
				relsCascade.add(rel);
		return relsCascade;
	}

	@Override
	public boolean equals(Object obj) {
		//Lazy load
		if(this.isLazy()) loadLazy();
		// Equality here is by identity: any other object, even one of the same class, gives false.
		if(this == obj) return true;
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass())
			return false;
		return false;
	}

	@Override
	public int hashCode() {
		//Lazy load
		if(this.isLazy()) loadLazy();
		// The record is loaded before the superclass hash is taken.
		return super.hashCode();
	}

	@Override
	public String toString(){
		//Lazy load
		if(this.isLazy()) loadLazy();
		// Here i indexes vals in step with the fixed propriedades, so custom fields are not
		// printed. For an Ed26 with id 7, the output holds "ed261apur=7".
		int i = 0;
		StringBuilder email = new StringBuilder();
		Object[] vals = ormGetValores();
		for(PropriedadeVO p:propriedades){
			if(i != 0) email.append(";");
			email.append(p.getNome()).append("=").append(vals[i]);
			i++;
		}
		return email.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException{

	}

	/**
	 * Realiza o carregamento dos dados do bean quando a entidade está como lazy
	 */
	private void loadLazy(){
		//Lazy load
		try {
			// The whole record is fetched again by class and id.
			EntidadeMultitec ent = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			// A missing record raises this error, which the catch below wraps once more as its
			// cause.
			if(ent == null) throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
			this.ormDuplicarLazy(ent);
			// The flag is cleared only after the copy succeeds, so a failed load is retried on the
			// next access.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
}
