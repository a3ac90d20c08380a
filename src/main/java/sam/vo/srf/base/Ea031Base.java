/*
 * Maps one row with a value, a version and two foreign keys to an object whose fields load on
 * first access. Rows arrive through ormQueryCreate, or as lazy stubs that hold only an id. A
 * stub's getters, setters, equals, hashCode and toString fetch the full row through the DAO and
 * copy it in with ormDuplicarLazy. The order of propriedades fixes the column positions used by
 * ormQueryCreate, ormGetValores and the informeAlteracao indexes. Custom fields follow the five
 * base columns.
 */
package sam.vo.srf.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab20;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.srf.Ea03;
import sam.vo.srf.Ea031;

public abstract class Ea031Base extends EntidadeMultitec {

	/**
	 * Order is significant: index 0 is the id, and indexes 2 and 3 hold the ea03 and ab20 keys as
	 * written by ormGetValores.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("ea031id", Types.BIGINT),
		new PropriedadeVO("ea031versao", Types.INTEGER),
		new PropriedadeVO("ea031lct", Types.BIGINT),
		new PropriedadeVO("ea031cc", Types.BIGINT),
		new PropriedadeVO("ea031valor", Types.DOUBLE)
	};

	/**
	 * Built by criaRelacionamentos on first use and then reused by the three relationship lookups.
	 */
	private List<Relacionamento> joins;
	
	protected Long ea031id;
	protected Integer ea031versao;
	protected Ea03 ea03;
	protected Ab20 ab20;
	protected Decimal ea031valor;

	/**
	 * A new object starts at version 1, and ormGetValorVersao reads that field directly.
	 */
	public Ea031Base(java.lang.Long ea031id, boolean lazy) {
		super(lazy);
		this.ea031id = ea031id;
		
		ea031versao = 1;
	}

	public java.lang.Long getEa031id() {
		return ea031id;
	}
	
	public void setEa031id( java.lang.Long ea031id ) {
		this.ea031id = ea031id;
	}
	public java.lang.Integer getEa031versao() {
		if(this.isLazy()){
			loadLazy();
		}
		return ea031versao;
	}
	
	public void setEa031versao( java.lang.Integer ea031versao ) {
		if(this.isLazy()){
			loadLazy();
		}
		// A change is reported only for a row that already has an id and only when the value
		// differs; the argument 2 is this column's position in propriedades.
		if ((this.getValorId() != null) && (!isEquals(this.ea031versao, ea031versao))) {
			this.informeAlteracao(2);
		}
		this.ea031versao = ea031versao;
	}
	public sam.vo.srf.Ea03 getEa03() {
		if(this.isLazy()){
			loadLazy();
		}
		return ea03;
	}
	
	public void setEa03( sam.vo.srf.base.Ea03Base ea03 ) {
		if(this.isLazy()){
			loadLazy();
		}
		if ((this.getValorId() != null) && (!isEquals(this.ea03, ea03))) {
			this.informeAlteracao(3);
		}
		this.ea03 = (sam.vo.srf.Ea03) ea03;
	}
	public cadastro.Ab20 getAb20() {
		if(this.isLazy()){
			loadLazy();
		}
		return ab20;
	}
	
	public void setAb20( sam.vo.cgs.base.Ab20Base ab20 ) {
		if(this.isLazy()){
			loadLazy();
		}
		if ((this.getValorId() != null) && (!isEquals(this.ab20, ab20))) {
			this.informeAlteracao(4);
		}
		this.ab20 = (cadastro.Ab20) ab20;
	}
	public sam.types.Decimal getEa031valor() {
		if(this.isLazy()){
			loadLazy();
		}
		return ea031valor;
	}
	
	public void setEa031valor( sam.types.Decimal ea031valor ) {
		if(this.isLazy()){
			loadLazy();
		}
		if ((this.getValorId() != null) && (!isEquals(this.ea031valor, ea031valor))) {
			this.informeAlteracao(5);
		}
		this.ea031valor = ea031valor;
	}

	/**
	 * Reads columns offset to offset+4 in propriedades order; custom fields take the columns after
	 * them, so with offset 3 and two custom fields they come from 8 and 9.
	 */
	@Override
	public void ormQueryCreate(sam.types.IResultSetControl rs, int offset) throws java.lang.Exception {
		
		ea031id = rs.getLong(offset + 0);
		ea031versao = rs.getInteger(offset + 1);
		// Only the foreign key is known here, so the related entities are built as lazy stubs that
		// load when first read.
		this.ea03 = new Ea03(rs.getLong(offset + 2), true);
		this.ab20 = new Ab20(rs.getLong(offset + 3), true);
		ea031valor = rs.getDecimal(offset + 4);
		PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
		if (propsCustom != null) {
			for (int i = 0; i < propsCustom.length; i++) {
				this.setCustomFieldValue(propsCustom[i].getNome(), rs.getObject(offset + 5 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	private void loadLazy(){
		try{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec entidadeMultitec = dao.getInstancia(this.getClass(), this.getValorId());
			if(entidadeMultitec == null){
				// This exception is thrown inside the try, so the catch below wraps it and callers
				// see the generic message with it as the cause.
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ this.getClass().getSimpleName() +" Id: "+this.getValorId()+"");
			}
			this.ormDuplicarLazy(entidadeMultitec);
			// The flag is cleared after the copy; ormDuplicarLazy writes fields directly, so the
			// copy neither records changes nor starts another load.
			this.isLazy = false;
		}catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
		
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec e1)  {
		// The source must be an Ea031, or the cast throws ClassCastException.
		Ea031 e = (Ea031)e1;
		ea031id = e.ea031id;
		ea031versao = e.ea031versao;
		ea03 = e.ea03;
		ab20 = e.ab20;
		ea031valor = e.ea031valor;
		PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
		if (propsCustom != null) {
			for (int i = 0; i < propsCustom.length; i++) {
				this.setCustomFieldValue(propsCustom[i].getNome(), e.getCustomFieldValue(propsCustom[i].getNome()), false);
			}
		}
	}
	
	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so the slots 5+i for custom fields exist when such fields
		// are registered.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		
		valores[0] = this.getEa031id();
		valores[1] = this.getEa031versao();
		// Related entities are written as their ids, and the getters load a lazy object first.
		valores[2] = this.getEa03() == null ? null : this.getEa03().getValorId();
		valores[3] = this.getAb20() == null ? null : this.getAb20().getValorId();
		valores[4] = this.getEa031valor();
		PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
		if (propsCustom != null) {
			for (int i = 0; i < propsCustom.length; i++) {
				valores[5 + i] = this.getCustomFieldValue(propsCustom[i].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "ea031id";
	}

	@Override
	public Long getValorId() {
		return this.ea031id;
	}
	
	@Override
	public void ormSetValorId(Long id) {
		this.ea031id = id;		
	}

	@Override
	public String ormGetCampoVersao() {
		return "ea031versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a version change on a stored row is recorded like any other
		// edit.
		setEa031versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		return this.ea031versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
		if (propsCustom != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
		
	}
	
	@Override
	public String ormGetSequenceName(){
		return "ea_sequence";
	}
	
	@Override
	public int ormGetIndexId(int offset){
		// The id is the first column, so its position is just the offset.
		return 0 + offset;
	}
	
	/**
	 * Declares the two joins: ea031lct against ea03id, filled through setEa03, and ea031cc against
	 * ab20id, filled through setAb20. The methods are looked up by reflection on the runtime
	 * class, and a failed lookup becomes a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);
		try{
			Relacionamento relacionamento = null;
		
			relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ea03");
			relacionamento.setEntidadeDoParametro(new Ea03());
			relacionamento.setColunaObjeto("ea031lct");
			relacionamento.setColunaParametro("ea03id");
			relacionamento.setMetodo(this.getClass().getMethod("setEa03", Ea03Base.class));;
			relacionamentos.add(relacionamento);

			
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab20");
			relacionamento.setEntidadeDoParametro(new Ab20());
			relacionamento.setColunaObjeto("ea031cc");
			relacionamento.setColunaParametro("ab20id");
			relacionamento.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));;
			relacionamentos.add(relacionamento);

			
			// Unmodifiable, so callers cannot change the cached joins.
			return Collections.unmodifiableList(relacionamentos);
		}catch(Exception e){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if(joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception{
		if(joins == null){
			joins = criaRelacionamentos();
		}
		for(Relacionamento r : joins){
			// Names match without regard to case, and an unknown name returns null rather than
			// throwing.
			if(r.getJoinName().equalsIgnoreCase(name)){
				return r;
			}
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if(joins == null){
			joins = criaRelacionamentos();
		}
		// A new list is returned on each call, holding only the joins flagged as cascade.
		List<Relacionamento> cascades = new ArrayList<>();
		for(Relacionamento r : joins){
			if(r.isCascadeJoin()){
				cascades.add(r);
			}
		}
		return cascades;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Identity covers only the ea03 and ab20 ids. Two rows with ea03 id 7 and ab20 id 3 are
		// equal even when their own ids or values differ.
		if(this.isLazy()){
			loadLazy();
		}
		if (this == obj) {
			return true;
		} else if (null == obj) {
			return false;
		} else if (getClass() != obj.getClass()) {
			return false;
		}

		Ea031 o = (Ea031) obj;
		
		// For each relation, both sides must be null, both must have null ids, or their ids must
		// be equal.
		if (ea03 == null) {
			if (o.getEa03() != null)
				return false;
		}
		else  if (o.getEa03() == null) {
				return false;
		} else if (ea03.getValorId() == null) {
			if (o.getEa03().getValorId() != null)
				return false;
		} else if (!ea03.getValorId().equals(o.getEa03().getValorId()))
			return false;

		if (ab20 == null) {
			if (o.getAb20() != null)
				return false;
		}
		else  if (o.getAb20() == null) {
				return false;
		} else if (ab20.getValorId() == null) {
			if (o.getAb20().getValorId() != null)
				return false;
		} else if (!ab20.getValorId().equals(o.getAb20().getValorId()))
			return false;

		return true;
	}
	
	@Override
	public int hashCode() {		
		if(this.isLazy()){
			loadLazy();
		}
		// Hashes the same two ids as equals, so equal objects hash alike; ea03 id 12 and ab20 id 3
		// give the string "123".
		StringBuffer hash = new StringBuffer("");
		
		hash.append((ea03 != null && ea03.getValorId() != null) ? ea03.getValorId() : "");
		hash.append((ab20 != null && ab20.getValorId() != null) ? ab20.getValorId() : "");
		
		return  hash.toString().hashCode();
	}
	
	@Override
	public String toString() {
		if(this.isLazy()){
			loadLazy();
		}
		// Loops over the five base properties only, so custom-field values in valores are left
		// out. This gives a string like
		// ea031id=5;ea031versao=1;ea031lct=7;ea031cc=3;ea031valor=10.
		boolean isNaoPrimeiro = false;
		int index = 0;
		StringBuilder toStr = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for(PropriedadeVO propriedade : propriedades) {
			if (isNaoPrimeiro) {
				toStr.append(";");
			} else {
				isNaoPrimeiro = true;
			}
			toStr.append(propriedade.getNome()).append("=").append(valores[index]);
			index++;
		}
		return toStr.toString();
	}	

}
