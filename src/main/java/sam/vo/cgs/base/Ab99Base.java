/*
 * Maps one database row to an entity with 34 fixed columns, optionally followed by custom columns,
 * and with a single link to Aa65 through the ab99empresa column. The propriedades array built in
 * the constructor fixes the column order; ormQueryCreate, ormGetValores and the setters' change
 * numbers all follow that order. An instance built as lazy holds only its id until a getter,
 * setter, equals, hashCode or toString calls loadLazy, which fetches the full row and copies it
 * in. Once an entity has an id, each setter reports a changed value to informeAlteracao before
 * storing it.
 */
package sam.vo.cgs.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab99;

public abstract class Ab99Base extends EntidadeMultitec
{
	/**
	 * Column metadata in fixed order: index 0 is ab99id, 1 is ab99versao, 2 is ab99empresa (the
	 * Aa65 key) and 33 is ab99nv. The read offsets in ormQueryCreate and the slots in
	 * ormGetValores depend on this order, so any column added or moved must change all three in
	 * step.
	 */
	PropriedadeVO[] propriedades;
	/**
	 * Cached relationship list, built on first use by ormGetAllRelacionamentos,
	 * ormGetRelacionamentoByName or ormGetRelacionamentosCascade, and unmodifiable once built.
	 */
	private List<Relacionamento> joins;
	protected Long ab99id;
	protected Integer ab99versao;
	/**
	 * Persisted through column ab99empresa, which holds only this object's id (see ormGetValores
	 * and criaRelacionamentos).
	 */
	protected Aa65 aa65;
	protected String ab99codigo;
	protected String ab99nome;
	protected String ab99numrep;
	protected Integer ab99conteudo;
	protected String ab99txtarq;
	protected String ab99txtcop;
	protected Integer ab99txtqtcop;
	protected String ab99valcont;
	protected Integer ab99valpi;
	protected Integer ab99valtam;
	protected Integer ab99valcond;
	protected Integer ab99empresapi;
	protected Integer ab99trabpi;
	protected Integer ab99trabtam;
	protected Integer ab99trabcod;
	protected Integer ab99diapi;
	protected Integer ab99diatam;
	protected Integer ab99mespi;
	protected Integer ab99mestam;
	protected Integer ab99anopi;
	protected Integer ab99anotam;
	protected Integer ab99horapi;
	protected Integer ab99horatam;
	protected Integer ab99minpi;
	protected Integer ab99mintam;
	protected Integer ab99colpi;
	protected Integer ab99coltam;
	protected Integer ab99outraspi;
	protected Integer ab99outrastam;
	protected String ab99du;
	protected Integer ab99nv;

	public Long getAb99id() {
		return ab99id;
	}

	public void setAb99id(Long ab99id) {
		this.ab99id = ab99id;
	}

	public Integer getAb99versao() {
		// Each getter loads a lazy instance before returning, so the first read of a placeholder
		// costs one database fetch.
		if(isLazy())
			loadLazy();
		return ab99versao;
	}

	public void setAb99versao(Integer ab99versao) {
		if(isLazy())
			loadLazy();
		// A change is reported only when the entity already has an id and the value differs. On a
		// new entity with a null id nothing is reported. The number passed is the column's index
		// in propriedades plus one, so ab99versao at index 1 passes 2 and ab99nv at index 33
		// passes 34.
		if(getValorId() != null && !isEquals(this.ab99versao, ab99versao))
			informeAlteracao(2);
		this.ab99versao = ab99versao;
	}

	public Aa65 getAa65() {
		if(isLazy())
			loadLazy();
		return aa65;
	}

	/**
	 * Takes the base type, which matches the signature criaRelacionamentos looks up by reflection.
	 * The argument is cast to Aa65 only after the change check, so an Aa65Base that is not an Aa65
	 * throws ClassCastException at the cast and leaves the field unchanged.
	 */
	public void setAa65(Aa65Base aa65) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.aa65, aa65))
			informeAlteracao(3);
		this.aa65 = (Aa65)aa65;
	}

	public String getAb99codigo() {
		if(isLazy())
			loadLazy();
		return ab99codigo;
	}

	public void setAb99codigo(String ab99codigo) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99codigo, ab99codigo))
			informeAlteracao(4);
		this.ab99codigo = ab99codigo;
	}

	public String getAb99nome() {
		if(isLazy())
			loadLazy();
		return ab99nome;
	}

	public void setAb99nome(String ab99nome) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99nome, ab99nome))
			informeAlteracao(5);
		this.ab99nome = ab99nome;
	}

	public String getAb99numrep() {
		if(isLazy())
			loadLazy();
		return ab99numrep;
	}

	public void setAb99numrep(String ab99numrep) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99numrep, ab99numrep))
			informeAlteracao(6);
		this.ab99numrep = ab99numrep;
	}

	public Integer getAb99conteudo() {
		if(isLazy())
			loadLazy();
		return ab99conteudo;
	}

	public void setAb99conteudo(Integer ab99conteudo) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99conteudo, ab99conteudo))
			informeAlteracao(7);
		this.ab99conteudo = ab99conteudo;
	}

	public String getAb99txtarq() {
		if(isLazy())
			loadLazy();
		return ab99txtarq;
	}

	public void setAb99txtarq(String ab99txtarq) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99txtarq, ab99txtarq))
			informeAlteracao(8);
		this.ab99txtarq = ab99txtarq;
	}

	public String getAb99txtcop() {
		if(isLazy())
			loadLazy();
		return ab99txtcop;
	}

	public void setAb99txtcop(String ab99txtcop) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99txtcop, ab99txtcop))
			informeAlteracao(9);
		this.ab99txtcop = ab99txtcop;
	}

	public Integer getAb99txtqtcop() {
		if(isLazy())
			loadLazy();
		return ab99txtqtcop;
	}

	public void setAb99txtqtcop(Integer ab99txtqtcop) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99txtqtcop, ab99txtqtcop))
			informeAlteracao(10);
		this.ab99txtqtcop = ab99txtqtcop;
	}

	public String getAb99valcont() {
		if(isLazy())
			loadLazy();
		return ab99valcont;
	}

	public void setAb99valcont(String ab99valcont) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99valcont, ab99valcont))
			informeAlteracao(11);
		this.ab99valcont = ab99valcont;
	}

	public Integer getAb99valpi() {
		if(isLazy())
			loadLazy();
		return ab99valpi;
	}

	public void setAb99valpi(Integer ab99valpi) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99valpi, ab99valpi))
			informeAlteracao(12);
		this.ab99valpi = ab99valpi;
	}

	public Integer getAb99valtam() {
		if(isLazy())
			loadLazy();
		return ab99valtam;
	}

	public void setAb99valtam(Integer ab99valtam) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99valtam, ab99valtam))
			informeAlteracao(13);
		this.ab99valtam = ab99valtam;
	}

	public Integer getAb99valcond() {
		if(isLazy())
			loadLazy();
		return ab99valcond;
	}

	public void setAb99valcond(Integer ab99valcond) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99valcond, ab99valcond))
			informeAlteracao(14);
		this.ab99valcond = ab99valcond;
	}

	public Integer getAb99empresapi() {
		if(isLazy())
			loadLazy();
		return ab99empresapi;
	}

	public void setAb99empresapi(Integer ab99empresapi) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99empresapi, ab99empresapi))
			informeAlteracao(15);
		this.ab99empresapi = ab99empresapi;
	}

	public Integer getAb99trabpi() {
		if(isLazy())
			loadLazy();
		return ab99trabpi;
	}

	public void setAb99trabpi(Integer ab99trabpi) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99trabpi, ab99trabpi))
			informeAlteracao(16);
		this.ab99trabpi = ab99trabpi;
	}

	public Integer getAb99trabtam() {
		if(isLazy())
			loadLazy();
		return ab99trabtam;
	}

	public void setAb99trabtam(Integer ab99trabtam) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99trabtam, ab99trabtam))
			informeAlteracao(17);
		this.ab99trabtam = ab99trabtam;
	}

	public Integer getAb99trabcod() {
		if(isLazy())
			loadLazy();
		return ab99trabcod;
	}

	public void setAb99trabcod(Integer ab99trabcod) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99trabcod, ab99trabcod))
			informeAlteracao(18);
		this.ab99trabcod = ab99trabcod;
	}

	public Integer getAb99diapi() {
		if(isLazy())
			loadLazy();
		return ab99diapi;
	}

	public void setAb99diapi(Integer ab99diapi) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99diapi, ab99diapi))
			informeAlteracao(19);
		this.ab99diapi = ab99diapi;
	}

	public Integer getAb99diatam() {
		if(isLazy())
			loadLazy();
		return ab99diatam;
	}

	public void setAb99diatam(Integer ab99diatam) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99diatam, ab99diatam))
			informeAlteracao(20);
		this.ab99diatam = ab99diatam;
	}

	public Integer getAb99mespi() {
		if(isLazy())
			loadLazy();
		return ab99mespi;
	}

	public void setAb99mespi(Integer ab99mespi) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99mespi, ab99mespi))
			informeAlteracao(21);
		this.ab99mespi = ab99mespi;
	}

	public Integer getAb99mestam() {
		if(isLazy())
			loadLazy();
		return ab99mestam;
	}

	public void setAb99mestam(Integer ab99mestam) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99mestam, ab99mestam))
			informeAlteracao(22);
		this.ab99mestam = ab99mestam;
	}

	public Integer getAb99anopi() {
		if(isLazy())
			loadLazy();
		return ab99anopi;
	}

	public void setAb99anopi(Integer ab99anopi) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99anopi, ab99anopi))
			informeAlteracao(23);
		this.ab99anopi = ab99anopi;
	}

	public Integer getAb99anotam() {
		if(isLazy())
			loadLazy();
		return ab99anotam;
	}

	public void setAb99anotam(Integer ab99anotam) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99anotam, ab99anotam))
			informeAlteracao(24);
		this.ab99anotam = ab99anotam;
	}

	public Integer getAb99horapi() {
		if(isLazy())
			loadLazy();
		return ab99horapi;
	}

	public void setAb99horapi(Integer ab99horapi) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99horapi, ab99horapi))
			informeAlteracao(25);
		this.ab99horapi = ab99horapi;
	}

	public Integer getAb99horatam() {
		if(isLazy())
			loadLazy();
		return ab99horatam;
	}

	public void setAb99horatam(Integer ab99horatam) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99horatam, ab99horatam))
			informeAlteracao(26);
		this.ab99horatam = ab99horatam;
	}

	public Integer getAb99minpi() {
		if(isLazy())
			loadLazy();
		return ab99minpi;
	}

	public void setAb99minpi(Integer ab99minpi) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99minpi, ab99minpi))
			informeAlteracao(27);
		this.ab99minpi = ab99minpi;
	}

	public Integer getAb99mintam() {
		if(isLazy())
			loadLazy();
		return ab99mintam;
	}

	public void setAb99mintam(Integer ab99mintam) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99mintam, ab99mintam))
			informeAlteracao(28);
		this.ab99mintam = ab99mintam;
	}

	public Integer getAb99colpi() {
		if(isLazy())
			loadLazy();
		return ab99colpi;
	}

	public void setAb99colpi(Integer ab99colpi) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99colpi, ab99colpi))
			informeAlteracao(29);
		this.ab99colpi = ab99colpi;
	}

	public Integer getAb99coltam() {
		if(isLazy())
			loadLazy();
		return ab99coltam;
	}

	public void setAb99coltam(Integer ab99coltam) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99coltam, ab99coltam))
			informeAlteracao(30);
		this.ab99coltam = ab99coltam;
	}

	public Integer getAb99outraspi() {
		if(isLazy())
			loadLazy();
		return ab99outraspi;
	}

	public void setAb99outraspi(Integer ab99outraspi) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99outraspi, ab99outraspi))
			informeAlteracao(31);
		this.ab99outraspi = ab99outraspi;
	}

	public Integer getAb99outrastam() {
		if(isLazy())
			loadLazy();
		return ab99outrastam;
	}

	public void setAb99outrastam(Integer ab99outrastam) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99outrastam, ab99outrastam))
			informeAlteracao(32);
		this.ab99outrastam = ab99outrastam;
	}

	public String getAb99du() {
		if(isLazy())
			loadLazy();
		return ab99du;
	}

	public void setAb99du(String ab99du) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99du, ab99du))
			informeAlteracao(33);
		this.ab99du = ab99du;
	}

	public Integer getAb99nv() {
		if(isLazy())
			loadLazy();
		return ab99nv;
	}

	public void setAb99nv(Integer ab99nv) {
		if(isLazy())
			loadLazy();
		if(getValorId() != null && !isEquals(this.ab99nv, ab99nv))
			informeAlteracao(34);
		this.ab99nv = ab99nv;
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int idx)
			throws Exception
	{
		// Fills fields directly rather than through setters, so reading a row neither triggers a
		// lazy load nor reports changes. Column idx+k feeds the property at index k of
		// propriedades.
		ab99id = rs.getLong(idx + 0);
		ab99versao = rs.getInteger(idx + 1);
		// Builds the related Aa65 from only its key in column idx+2, using the (id, true) form
		// that mirrors this class's own (id, lazy) constructor; its other columns are not read
		// here.
		aa65 = new Aa65(rs.getLong(idx + 2), true);
		ab99codigo = rs.getString(idx + 3);
		ab99nome = rs.getString(idx + 4);
		ab99numrep = rs.getString(idx + 5);
		ab99conteudo = rs.getInteger(idx + 6);
		ab99txtarq = rs.getString(idx + 7);
		ab99txtcop = rs.getString(idx + 8);
		ab99txtqtcop = rs.getInteger(idx + 9);
		ab99valcont = rs.getString(idx + 10);
		ab99valpi = rs.getInteger(idx + 11);
		ab99valtam = rs.getInteger(idx + 12);
		ab99valcond = rs.getInteger(idx + 13);
		ab99empresapi = rs.getInteger(idx + 14);
		ab99trabpi = rs.getInteger(idx + 15);
		ab99trabtam = rs.getInteger(idx + 16);
		ab99trabcod = rs.getInteger(idx + 17);
		ab99diapi = rs.getInteger(idx + 18);
		ab99diatam = rs.getInteger(idx + 19);
		ab99mespi = rs.getInteger(idx + 20);
		ab99mestam = rs.getInteger(idx + 21);
		ab99anopi = rs.getInteger(idx + 22);
		ab99anotam = rs.getInteger(idx + 23);
		ab99horapi = rs.getInteger(idx + 24);
		ab99horatam = rs.getInteger(idx + 25);
		ab99minpi = rs.getInteger(idx + 26);
		ab99mintam = rs.getInteger(idx + 27);
		ab99colpi = rs.getInteger(idx + 28);
		ab99coltam = rs.getInteger(idx + 29);
		ab99outraspi = rs.getInteger(idx + 30);
		ab99outrastam = rs.getInteger(idx + 31);
		ab99du = rs.getString(idx + 32);
		ab99nv = rs.getInteger(idx + 33);
		// Custom columns follow the 34 fixed ones. With two custom fields and idx 1, they are read
		// from positions 35 and 36, in the order getCustomFields returns.
		PropriedadeCustom[] propriedadeCustoms = super.getCustomFields(getClass());
		if(propriedadeCustoms != null) {
			for(int i = 0; i < propriedadeCustoms.length; i++)
			{
				setCustomFieldValue(
						propriedadeCustoms[i].getNome(), 
						rs.getObject(
								idx + 34 + i, 
								MultiSQLType.NO_TYPED
								), 
								false);
			}
		}
	}
	
	/**
	 * Loads the full record for this class and id, then copies it into this instance. If no record
	 * is found, the exception thrown inside the try is caught and wrapped again as "Erro ao
	 * carregar registro Lazy." with the first one as cause. isLazy is cleared only after a
	 * successful copy, so a failed load leaves the instance lazy and the next access tries again.
	 */
	private void loadLazy()
	{
		try
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec ent = dao.getInstancia(this.getClass(), this.getValorId());
			if(ent == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName()  + " Id: " + this.getValorId() + "");
			ormDuplicarLazy(ent);
			isLazy = false;
		}
		catch(Exception ex)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy)
	{
    // The DAO is asked for this.getClass(), so the result is cast to the concrete subclass. Its
    // fields are read directly, not through getters, so copying runs no lazy checks on the source.
    Ab99 fromLazyEntity = (Ab99)lazy;
		this.ab99id = fromLazyEntity.ab99id;
		this.ab99versao = fromLazyEntity.ab99versao;
		this.aa65 = fromLazyEntity.aa65;
		this.ab99codigo = fromLazyEntity.ab99codigo;
		this.ab99nome = fromLazyEntity.ab99nome;
		this.ab99numrep = fromLazyEntity.ab99numrep;
		this.ab99conteudo = fromLazyEntity.ab99conteudo;
		this.ab99txtarq = fromLazyEntity.ab99txtarq;
		this.ab99txtcop = fromLazyEntity.ab99txtcop;
		this.ab99txtqtcop = fromLazyEntity.ab99txtqtcop;
		this.ab99valcont = fromLazyEntity.ab99valcont;
		this.ab99valpi = fromLazyEntity.ab99valpi;
		this.ab99valtam = fromLazyEntity.ab99valtam;
		this.ab99valcond = fromLazyEntity.ab99valcond;
		this.ab99empresapi = fromLazyEntity.ab99empresapi;
		this.ab99trabpi = fromLazyEntity.ab99trabpi;
		this.ab99trabtam = fromLazyEntity.ab99trabtam;
		this.ab99trabcod = fromLazyEntity.ab99trabcod;
		this.ab99diapi = fromLazyEntity.ab99diapi;
		this.ab99diatam = fromLazyEntity.ab99diatam;
		this.ab99mespi = fromLazyEntity.ab99mespi;
		this.ab99mestam = fromLazyEntity.ab99mestam;
		this.ab99anopi = fromLazyEntity.ab99anopi;
		this.ab99anotam = fromLazyEntity.ab99anotam;
		this.ab99horapi = fromLazyEntity.ab99horapi;
		this.ab99horatam = fromLazyEntity.ab99horatam;
		this.ab99minpi = fromLazyEntity.ab99minpi;
		this.ab99mintam = fromLazyEntity.ab99mintam;
		this.ab99colpi = fromLazyEntity.ab99colpi;
		this.ab99coltam = fromLazyEntity.ab99coltam;
		this.ab99outraspi = fromLazyEntity.ab99outraspi;
		this.ab99outrastam = fromLazyEntity.ab99outrastam;
		this.ab99du = fromLazyEntity.ab99du;
		this.ab99nv = fromLazyEntity.ab99nv;
		// Custom values are copied by name, so both instances must expose the same custom field
		// names.
		PropriedadeCustom[] propriedadeCustoms = super.getCustomFields(getClass());
		if(propriedadeCustoms != null) {
			for(int i = 0; i < propriedadeCustoms.length; i++)
			{
				setCustomFieldValue(
						propriedadeCustoms[i].getNome(), 
						fromLazyEntity.getCustomFieldValue(propriedadeCustoms[i].getNome()), 
								false);
			}
		}
	}

	@Override
	public Object[] ormGetValores()
	{
		// Sized from ormGetPropriedades, so the array includes slots for custom fields when they
		// exist. Values come through getters, so a lazy instance is loaded before it is
		// serialized.
		Object[] os = new Object[ormGetPropriedades().length];
		os[0] = getAb99id();
		os[1] = getAb99versao();
		// Stores the Aa65 key, not the object, to match the BIGINT ab99empresa column; a null Aa65
		// gives null.
		os[2] = getAa65() == null ? null : getAa65().getValorId();
		os[3] = getAb99codigo();
		os[4] = getAb99nome();
		os[5] = getAb99numrep();
		os[6] = getAb99conteudo();
		os[7] = getAb99txtarq();
		os[8] = getAb99txtcop();
		os[9] = getAb99txtqtcop();
		os[10] = getAb99valcont();
		os[11] = getAb99valpi();
		os[12] = getAb99valtam();
		os[13] = getAb99valcond();
		os[14] = getAb99empresapi();
		os[15] = getAb99trabpi();
		os[16] = getAb99trabtam();
		os[17] = getAb99trabcod();
		os[18] = getAb99diapi();
		os[19] = getAb99diatam();
		os[20] = getAb99mespi();
		os[21] = getAb99mestam();
		os[22] = getAb99anopi();
		os[23] = getAb99anotam();
		os[24] = getAb99horapi();
		os[25] = getAb99horatam();
		os[26] = getAb99minpi();
		os[27] = getAb99mintam();
		os[28] = getAb99colpi();
		os[29] = getAb99coltam();
		os[30] = getAb99outraspi();
		os[31] = getAb99outrastam();
		os[32] = getAb99du();
		os[33] = getAb99nv();
		PropriedadeCustom[] propriedadeCustoms = super.getCustomFields(getClass());
		if(propriedadeCustoms != null) {
			for(int i = 0; i < propriedadeCustoms.length; i++)
			{
				// Custom values fill the slots from 34 onward, in the same order ormQueryCreate
				// reads them.
				os[34 + i] = getCustomFieldValue(propriedadeCustoms[i].getNome());
			}
		}
		return os;
	}

	@Override
	public String getCampoId()
	{
		// Name of the key column; it matches propriedades index 0.
		return "ab99id";
	}

	@Override
	public Long getValorId() {
		return ab99id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.ab99id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab99versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a lazy instance is loaded first and a changed version on a
		// persisted entity is reported with number 2.
		this.setAb99versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field without loading a lazy instance and unboxes it. The constructor sets it
		// to 1, and a null here would throw NullPointerException.
		return ab99versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{
		// With custom fields the result comes from criaPropriedadesAgrupadas; without them it is
		// the 34-entry array itself.
		if(super.getCustomFields(getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		// Sequence used for new ids, named in the shared "ab" form.
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int idx) {
		// Returns idx unchanged because the key sits at offset 0, the first column read by
		// ormQueryCreate.
		return 0 + idx;
	}

	/**
	 * Builds the only relationship, named "aa65": this entity's ab99empresa column is matched to
	 * aa65id, and setAa65 is the method used to attach the loaded object. Any reflection failure,
	 * such as a setter whose parameter type is not exactly Aa65Base, is rethrown as
	 * RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos()
	{
		List<Relacionamento> joins = new ArrayList<Relacionamento>(1);
		try {
			Relacionamento rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			rel.setColunaObjeto("ab99empresa");
			rel.setColunaParametro("aa65id");
			rel.setMetodo(this.getClass().getMethod("setAa65", new Class[]{ Aa65Base.class }));
			joins.add(rel);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		// Wrapped as unmodifiable because the same list is cached in joins and handed to every
		// caller.
		return Collections.unmodifiableList(joins);
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Returns the cached list once built; the first call creates it.
		if(joins != null)
        	return joins;
		joins = criaRelacionamentos();
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade()
	{
		// Null rather than an empty list, so callers must check for null before iterating.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String join)
			throws Exception {
		if(joins == null)
			joins = criaRelacionamentos();
		
		// Matching ignores case, so "AA65" finds the aa65 join. An unknown name returns null
		// instead of throwing.
		for(Relacionamento relacionamento: joins)
		{
			if(relacionamento.getJoinName().equalsIgnoreCase(join))
			{
				return relacionamento;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null)
			joins = criaRelacionamentos();

		// Builds a new mutable list on each call, containing only joins whose isCascadeJoin is
		// true.
		List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();
		for(Relacionamento relacionamento: joins)
		{
			if(relacionamento.isCascadeJoin())
				joinsCascade.add(relacionamento);
		}
		return joinsCascade;
	}
	
	/**
	 * Equality uses only the Aa65 key and ab99codigo, so two rows with different ids and other
	 * columns but the same pair are equal. The class check makes instances of different subclasses
	 * unequal even when that pair matches.
	 */
	@Override
	public boolean equals(Object obj) {
		if(isLazy())
			loadLazy();
		
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Ab99 outro = (Ab99) obj;
		if(aa65 == null) {
			// The other side is read through getters, so a lazy argument is loaded before
			// comparison, just as this side was loaded above.
			if(outro.getAa65() != null)
				return false;
		} else {
			if(outro.getAa65() == null)
				return false;
			// Two Aa65 objects with null keys count as equal here, as do two null references.
			if(aa65.getValorId() == null) {
				if(outro.getAa65().getValorId() != null)
					return false;
			} else if(!aa65.getValorId().equals(outro.getAa65().getValorId())) {
				return false;
			}
		}
		if(ab99codigo == null) {
			if(outro.getAb99codigo() != null)
				return false;
		} else if(!ab99codigo.equals(outro.getAb99codigo())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		if(isLazy())
			loadLazy();
		
	    // Built from the same two values as equals, so equal entities always hash alike. For
	    // example, Aa65 key 7 with code "01" hashes the string "701", as does key 70 with code
	    // "1"; such pairs only share a hash and are not equal.
	    StringBuffer str = new StringBuffer("");
		// A null Aa65 or a null key adds nothing, the same as an empty string.
		str.append(aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId());
		str.append(ab99codigo == null ? "" : ab99codigo);
		return str.toString().hashCode();
	}

	@Override
	public String toString() {
        if(isLazy())
            loadLazy();
        
        // Walks only the 34 fixed properties, so custom values in ormGetValores are not printed.
        // Output looks like "ab99id=5;ab99versao=1;ab99empresa=7;...".
        int i = 0;
        StringBuilder msg = new StringBuilder();
        Object[] oValores = this.ormGetValores();
        for(PropriedadeVO prop : propriedades) {
            // The separator goes before every entry except the first, so there is no trailing ";".
            if(i != 0) msg.append(";");
            msg.append(prop.getNome()).append("=").append(oValores[i]);
            i++;
        }
        return msg.toString();
    }
	
	/**
	 * Has no checks, so validation always passes unless a subclass overrides it.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException{}
	
	
	public Ab99Base(Long id, boolean lazy)
	{
		// The lazy flag goes to the superclass first, and the fields below are set directly, so
		// construction never triggers a load or a change report.
		super(lazy);
		// The types follow the fields, except ab99empresa, which is BIGINT because it stores the
		// Long key of Aa65 rather than the object.
		propriedades = new PropriedadeVO[]{
			new PropriedadeVO("ab99id", Types.BIGINT),
			new PropriedadeVO("ab99versao", Types.INTEGER),
			new PropriedadeVO("ab99empresa", Types.BIGINT),
			new PropriedadeVO("ab99codigo", Types.VARCHAR),
			new PropriedadeVO("ab99nome", Types.VARCHAR),
			new PropriedadeVO("ab99numrep", Types.VARCHAR),
			new PropriedadeVO("ab99conteudo", Types.INTEGER),
			new PropriedadeVO("ab99txtarq", Types.VARCHAR),
			new PropriedadeVO("ab99txtcop", Types.VARCHAR),
			new PropriedadeVO("ab99txtqtcop", Types.INTEGER),
			new PropriedadeVO("ab99valcont", Types.VARCHAR),
			new PropriedadeVO("ab99valpi", Types.INTEGER),
			new PropriedadeVO("ab99valtam", Types.INTEGER),
			new PropriedadeVO("ab99valcond", Types.INTEGER),
			new PropriedadeVO("ab99empresapi", Types.INTEGER),
			new PropriedadeVO("ab99trabpi", Types.INTEGER),
			new PropriedadeVO("ab99trabtam", Types.INTEGER),
			new PropriedadeVO("ab99trabcod", Types.INTEGER),
			new PropriedadeVO("ab99diapi", Types.INTEGER),
			new PropriedadeVO("ab99diatam", Types.INTEGER),
			new PropriedadeVO("ab99mespi", Types.INTEGER),
			new PropriedadeVO("ab99mestam", Types.INTEGER),
			new PropriedadeVO("ab99anopi", Types.INTEGER),
			new PropriedadeVO("ab99anotam", Types.INTEGER),
			new PropriedadeVO("ab99horapi", Types.INTEGER),
			new PropriedadeVO("ab99horatam", Types.INTEGER),
			new PropriedadeVO("ab99minpi", Types.INTEGER),
			new PropriedadeVO("ab99mintam", Types.INTEGER),
			new PropriedadeVO("ab99colpi", Types.INTEGER),
			new PropriedadeVO("ab99coltam", Types.INTEGER),
			new PropriedadeVO("ab99outraspi", Types.INTEGER),
			new PropriedadeVO("ab99outrastam", Types.INTEGER),
			new PropriedadeVO("ab99du", Types.VARCHAR),
			new PropriedadeVO("ab99nv", Types.INTEGER)		
		};
		this.ab99id = id;
		// Every new instance starts at version 1, including a lazy placeholder. A row read by
		// ormQueryCreate or copied by ormDuplicarLazy overwrites it.
		this.ab99versao = 1;
	}
}
