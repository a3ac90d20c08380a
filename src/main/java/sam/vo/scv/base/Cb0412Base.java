/*
 * Maps one database row, with columns cb0412id through cb0412qt, to an entity object and back, and
 * it can also be a lazy shell that holds only its id. Reading a row goes through ormQueryCreate,
 * and writing goes through ormGetValores, whose slot order matches propriedades. Getters and
 * setters load a lazy shell in full from the database on first use. Setters also report changes
 * once an id exists. The four links to Cb041, Ab20, Ab40 and Ab36 are described as Relacionamento
 * joins, which are built once per instance and cached in joins.
 */
package sam.vo.scv.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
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
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab40;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab36Base;
import sam.vo.cgs.base.Ab40Base;
import sam.vo.scv.Cb041;
import sam.vo.scv.Cb0412;

public abstract class Cb0412Base extends EntidadeMultitec  {  
	/**
	 * Column order here is the order used by ormQueryCreate, ormGetValores and toString. Custom
	 * fields come after these eight slots, starting at index 8.
	 */
	PropriedadeVO[] propriedades ={
		new PropriedadeVO("cb0412id", Types.BIGINT),
		new PropriedadeVO("cb0412versao", Types.INTEGER),
		new PropriedadeVO("cb0412itemoc", Types.BIGINT),
		new PropriedadeVO("cb0412dtutil", Types.DATE),
		new PropriedadeVO("cb0412cc", Types.BIGINT),
		new PropriedadeVO("cb0412nat", Types.BIGINT),
		new PropriedadeVO("cb0412un", Types.BIGINT),
		new PropriedadeVO("cb0412qt", Types.DOUBLE)
	};

	/**
	 * Cached join list, built on first use by criaRelacionamentos and shared by the three join
	 * lookups.
	 */
	private List<Relacionamento> joins;
	protected Long cb0412id;
	protected Integer cb0412versao;
	protected Cb041 cb041;
	protected Date cb0412dtutil;
	protected Ab20 ab20;
	protected Ab40 ab40;
	protected Ab36 ab36;
	protected Decimal cb0412qt;

	public Cb0412Base(Long cb0412id, boolean lazy){
		super(lazy);
		this.cb0412id = cb0412id;
		// A new object starts at version 1 and is not lazy-loaded, even when lazy is true.
		this.cb0412versao = 1;
	}

	public Long getCb0412id(){
		return cb0412id;
	}

	public void setCb0412id(Long cb0412id){
		this.cb0412id = cb0412id;
	}

	public Integer getCb0412versao(){
		if (isLazy()){
			loadLazy();
		}
		return cb0412versao;
	}

	public void setCb0412versao(Integer cb0412versao){
		// Setters load first because loadLazy runs ormDuplicarLazy, which overwrites every field.
		// A value set before loading would otherwise be lost.
		if (isLazy()){
			loadLazy();
		}
		// Changes are reported only once an id is set. The argument is one more than the
		// property's index in propriedades, so cb0412versao at index 1 reports 2.
		if (getValorId()!=null) {
			if (!isEquals(this.cb0412versao, cb0412versao)) {
				this.informeAlteracao(2);
			}
		}
		this.cb0412versao=cb0412versao;
	}


	public Cb041 getCb041(){
		if (isLazy()){
			loadLazy();
		}
		return this.cb041;
	}

	public void setCb041(Cb041Base cb041){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId()!=null) {
			if (!isEquals(this.cb041, cb041)) {
				this.informeAlteracao(3);
			}
		}
		this.cb041=(Cb041)cb041;
	}
	public Date getCb0412dtutil(){
		if (isLazy()){
			loadLazy();
		}
		return cb0412dtutil;
	}

	public void setCb0412dtutil(Date cb0412dtutil){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId()!=null) {
			if (!isEquals(this.cb0412dtutil, cb0412dtutil)) {
				this.informeAlteracao(4);
			}
		}
		this.cb0412dtutil=cb0412dtutil;
	}


	public Ab20 getAb20(){
		if (isLazy()){
			loadLazy();
		}
		return this.ab20;
	}

	public void setAb20(Ab20Base ab20){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId()!=null) {
			if (!isEquals(this.ab20, ab20)) {
				this.informeAlteracao(5);
			}
		}
		this.ab20=(Ab20)ab20;
	}


	public Ab40 getAb40(){
		if (isLazy()){
			loadLazy();
		}
		return this.ab40;
	}

	public void setAb40(Ab40Base ab40){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId()!=null) {
			if (!isEquals(this.ab40, ab40)) {
				this.informeAlteracao(6);
			}
		}
		this.ab40=(Ab40)ab40;
	}


	public Ab36 getAb36(){
		if (isLazy()){
			loadLazy();
		}
		return this.ab36;
	}

	public void setAb36(Ab36Base ab36){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId()!=null) {
			if (!isEquals(this.ab36, ab36)) {
				this.informeAlteracao(7);
			}
		}
		this.ab36=(Ab36)ab36;
	}
	public Decimal getCb0412qt(){
		if (isLazy()){
			loadLazy();
		}
		return cb0412qt;
	}

	public void setCb0412qt(Decimal cb0412qt){
		if (isLazy()){
			loadLazy();
		}
		if (getValorId()!=null) {
			if (!isEquals(this.cb0412qt, cb0412qt)) {
				this.informeAlteracao(8);
			}
		}
		this.cb0412qt=cb0412qt;
	}
	@Override
	public void ormQueryCreate(IResultSetControl rs, int offSet) throws Exception {
		// Result-set indexes are 0-based plus offSet. With offSet 3, cb0412id is read at 3,
		// cb0412qt at 10 and the first custom field at 11.
		this.cb0412id = rs.getLong(0 + offSet);
		this.cb0412versao = rs.getInteger(1 + offSet);
		// Related rows are created as lazy shells that hold only their id and load themselves when
		// first read. Only ab36 becomes null when its column is null.
		this.cb041 = new Cb041(rs.getLong(2 + offSet),true);
		this.cb0412dtutil = rs.getDate(3 + offSet);
		this.ab20 = new Ab20(rs.getLong(4 + offSet),true);
		this.ab40 = new Ab40(rs.getLong(5 + offSet),true);
		this.ab36 = rs.getLong(6 + offSet) == null ? null : new Ab36(rs.getLong(6 + offSet),true);
		this.cb0412qt = rs.getDecimal(7 + offSet);
		PropriedadeCustom[] pcs = super.getCustomFields(getClass());
		if (pcs!=null){
			for (int i = 0; i < pcs.length; i++) {
				// The value is passed with false as its last argument, unlike setters, which
				// report changes through informeAlteracao.
				setCustomFieldValue(pcs[i].getNome(),rs.getObject(8+i+offSet,MultiSQLType.NO_TYPED),false);
			}
		}
	}

	private void loadLazy() {
		try {
			// Fetches a full copy of this class by id, then copies its state into this instance so
			// that existing references see the loaded data.
			EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(this.getClass(),getValorId());
			if (entidade==null){
				throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe " +this.getClass().getSimpleName()+" Id: "+getValorId()+"");
			}
			this.ormDuplicarLazy(entidade);
			this.isLazy=false;
		} catch (Exception e) {
			// Every failure, including the not-found exception above, reaches the caller wrapped
			// in this message.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade){
		// The cast needs entidade to be a Cb0412. Related objects are shared by reference with the
		// loaded copy, not rebuilt.
		Cb0412 registro =(Cb0412)entidade;
		this.cb0412id = registro.cb0412id;
		this.cb0412versao = registro.cb0412versao;
		this.cb041 = registro.cb041;
		this.cb0412dtutil = registro.cb0412dtutil;
		this.ab20 = registro.ab20;
		this.ab40 = registro.ab40;
		this.ab36 = registro.ab36;
		this.cb0412qt = registro.cb0412qt;
		PropriedadeCustom[] pcs = super.getCustomFields(getClass());
		if (pcs!=null){
			for (int i = 0; i < pcs.length; i++) {
				setCustomFieldValue(pcs[i].getNome(),registro.getCustomFieldValue(pcs[i].getNome()),false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades rather than propriedades, so the array has room for the
		// custom-field slots written after index 7.
		Object[] os = new Object[ormGetPropriedades().length];
		os[0]  = this.getCb0412id();
		os[1]  = this.getCb0412versao();
		// Links are stored as the related row's id. The getters used here also force a lazy load
		// of this object before values are read.
		os[2]  = (this.getCb041() ==null?null:(this.getCb041() .getValorId()));
		// Converts to java.sql.Date to match the Types.DATE column. A null date stays null.
		os[3]  = this.getCb0412dtutil()==null?null:new java.sql.Date(this.getCb0412dtutil().getTime());
		os[4]  = (this.getAb20() ==null?null:(this.getAb20() .getValorId()));
		os[5]  = (this.getAb40() ==null?null:(this.getAb40() .getValorId()));
		os[6]  = (this.getAb36() ==null?null:(this.getAb36() .getValorId()));
		os[7]  = this.getCb0412qt();
		PropriedadeCustom[] pcs = super.getCustomFields(getClass());
		if (pcs!=null){
			for (int i = 0; i < pcs.length; i++) {
				os[i+8] = getCustomFieldValue(pcs[i].getNome());
			}
		}
		return os;
	}

	@Override
	public String getCampoId() {
		return "cb0412id";
	}

	@Override
	public Long getValorId() {
		return cb0412id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.cb0412id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "cb0412versao";
	}

	@Override
	public void ormSetValorVersao(int valorVersao) {
		setCb0412versao(valorVersao);
	}

	@Override
	public int ormGetValorVersao() {
		return this.cb0412versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When the class has custom fields, the eight base properties are combined by
		// criaPropriedadesAgrupadas. Otherwise the shared array is returned as is.
		if (super.getCustomFields(getClass())!=null){
			return this.criaPropriedadesAgrupadas(propriedades);
		}else{
			return this.propriedades;
		}
	}

	@Override
	public String ormGetSequenceName(){
		return "cb_sequence";
	}

	@Override
	public int ormGetIndexId(int offSet) {
		// The id is the first column, so its index equals the offset.
		return (0+offSet);
	}



	private List<Relacionamento> criaRelacionamentos() {
		// Each join pairs a column of this row with the id column of the target and with the
		// setter used to attach the loaded target. getMethod searches the runtime class with the
		// base type as the parameter, so a subclass must keep these public setter signatures.
		List<Relacionamento> list = new ArrayList<Relacionamento>(4);
		try {
			Relacionamento join1 = new Relacionamento();
			join1 = new Relacionamento();
			join1.setJoinName("cb041");
			join1.setEntidadeDoParametro(new Cb041());
			join1.setColunaObjeto("cb0412itemoc");
			join1.setColunaParametro("cb041id");
			join1.setMetodo(this.getClass().getMethod("setCb041",new Class[] { Cb041Base.class }));
			list.add(join1);
			Relacionamento join2 = new Relacionamento();
			join2.setJoinName("ab20");
			join2.setEntidadeDoParametro(new Ab20());
			join2.setColunaObjeto("cb0412cc");
			join2.setColunaParametro("ab20id");
			join2.setMetodo(this.getClass().getMethod("setAb20",new Class[] { Ab20Base.class }));
			list.add(join2);
			Relacionamento join3 = new Relacionamento();
			join3.setJoinName("ab40");
			join3.setEntidadeDoParametro(new Ab40());
			join3.setColunaObjeto("cb0412nat");
			join3.setColunaParametro("ab40id");
			join3.setMetodo(this.getClass().getMethod("setAb40",new Class[] { Ab40Base.class }));
			list.add(join3);
			Relacionamento join4 = new Relacionamento();
			join4.setJoinName("ab36");
			join4.setEntidadeDoParametro(new Ab36());
			join4.setColunaObjeto("cb0412un");
			join4.setColunaParametro("ab36id");
			join4.setMetodo(this.getClass().getMethod("setAb36",new Class[] { Ab36Base.class }));
			list.add(join4);
			// Wrapped as unmodifiable because the same list is cached and handed out to every
			// caller.
			return Collections.unmodifiableList(list);
		} catch (Exception e) {
			// A missing setter, for example one that was renamed, surfaces here as a
			// RuntimeException when joins are first needed.
			throw new RuntimeException( "Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if (this.joins==null){
			this.joins=criaRelacionamentos();
		}
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception{
		if (this.joins==null){
			this.joins=criaRelacionamentos();
		}
		for (Iterator<Relacionamento> it = this.joins.iterator();it.hasNext();){
			Relacionamento relacionamento = it.next();
			// Names are matched without regard to case, so "AB20" finds the ab20 join. Null is
			// returned when no join has that name.
			if (relacionamento.getJoinName().equalsIgnoreCase(name)){
				return relacionamento;
			}
		}
		return null;

	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if (this.joins==null){
			this.joins=criaRelacionamentos();
		}
		// A new list is built on each call, holding only the joins flagged isCascadeJoin.
		List<Relacionamento> temp = new ArrayList<Relacionamento>();
		for (Iterator<Relacionamento> it = this.joins.iterator(); it.hasNext();){
			Relacionamento j = it.next();
			if (j.isCascadeJoin()){
				temp.add(j);
			}
		}
		return temp;
	}

	@Override
	public boolean equals(Object obj) {
		// This object is loaded first because the comparisons below read its fields directly. The
		// other object is read through getters, which load it if it is lazy.
		if (isLazy()) { loadLazy(); }
		if (this == obj) {return true;}
		if (null == obj){ return false; }
		if (getClass() != obj.getClass()){ return false; }
		Cb0412 outro = (Cb0412) obj;

		// Equality looks at four fields only: the ids of cb041, ab20 and ab40, and cb0412dtutil.
		// Two rows with different cb0412id or cb0412qt but the same values in these fields are
		// equal.
		if (this.cb041 == null) {
			if (outro.getCb041() != null) { return false; }
		} else {
			if (outro.getCb041() == null) { return false; }
			if (this.cb041.getValorId() == null){
				if (outro.getCb041().getValorId() != null) return false;
			} else if (!this.cb041.getValorId().equals(outro.getCb041().getValorId())) {
				return false;
			}
		}
		if (this.cb0412dtutil == null) {
			if (outro.getCb0412dtutil() != null) { return false; }
		} else if (!this.cb0412dtutil.equals(outro.getCb0412dtutil())) {
			return false;
		}
		if (this.ab20 == null) {
			if (outro.getAb20() != null) { return false; }
		} else {
			if (outro.getAb20() == null) { return false; }
			if (this.ab20.getValorId() == null){
				if (outro.getAb20().getValorId() != null) return false;
			} else if (!this.ab20.getValorId().equals(outro.getAb20().getValorId())) {
				return false;
			}
		}
		if (this.ab40 == null) {
			if (outro.getAb40() != null) { return false; }
		} else {
			if (outro.getAb40() == null) { return false; }
			if (this.ab40.getValorId() == null){
				if (outro.getAb40().getValorId() != null) return false;
			} else if (!this.ab40.getValorId().equals(outro.getAb40().getValorId())) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) { loadLazy(); }
		// Builds the hash from the same four fields that equals compares, so equal objects hash
		// alike. Nulls become empty text. For example, cb041 id 5, no date, ab20 id 12 and no ab40
		// give the string "512", whose hashCode is returned.
		final StringBuffer result = new StringBuffer("");
		result.append(cb041==null || cb041.getValorId()==null?"":cb041.getValorId());
		result.append(cb0412dtutil==null?"":cb0412dtutil);
		result.append(ab20==null || ab20.getValorId()==null?"":ab20.getValorId());
		result.append(ab40==null || ab40.getValorId()==null?"":ab40.getValorId());
		return result.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) { loadLazy(); }
		int i=0;
		StringBuilder sb = new StringBuilder();
		Object[] os = ormGetValores();
		// Walks only the eight base properties, so custom-field values in os are not printed. The
		// output looks like "cb0412id=7;cb0412versao=1;...".
		for (PropriedadeVO vo : this.propriedades) {
			if (i!=0) { sb.append(";"); }
			sb.append(vo.getNome()).append("=").append(os[i++]);
		}
		return sb.toString();
	}

	/**
	 * Has an empty body, so a save checks no fields of this class here.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException{}

}
