/*
 * Maps one row of a ten-column table to a persistent entity whose fields load lazily. Each getter
 * and setter first calls loadLazy, which fetches the full record by id through EntidadeMultitecDAO
 * and copies it in with ormDuplicarLazy. Setters report a changed value through informeAlteracao,
 * but only once the entity has an id. ormQueryCreate, ormGetValores and the propriedades array
 * must keep the same column order. Join metadata for the three linked entities is built once and
 * cached in joins. equals and hashCode use the linked ba111 id, the sequence and the linked ab50
 * id, not the record's own id.
 */
package sam.vo.spp.base;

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
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab50;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.scv.Cb021;
import sam.vo.scv.base.Cb021Base;
import sam.vo.batch.Ba111;
import sam.vo.batch.Ba1112;

public abstract class Ba1112Base extends EntidadeMultitec {

	/**
	 * Column order here fixes the offsets used in ormQueryCreate and the indexes used in
	 * ormGetValores and toString. The three BIGINT link columns (subdoc, item, itemsi) are held as
	 * the ba111, ab50 and cb021 objects, not as raw ids.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ba1112id", Types.BIGINT),
		new PropriedadeVO("ba1112versao", Types.INTEGER),
		new PropriedadeVO("ba1112subdoc", Types.BIGINT),
		new PropriedadeVO("ba1112seq", Types.INTEGER),
		new PropriedadeVO("ba1112item", Types.BIGINT),
		new PropriedadeVO("ba1112qtp", Types.DOUBLE),
		new PropriedadeVO("ba1112qtr", Types.DOUBLE),
		new PropriedadeVO("ba1112qtb", Types.DOUBLE),
		new PropriedadeVO("ba1112procedim", Types.VARCHAR),
		new PropriedadeVO("ba1112itemsi", Types.BIGINT)
	};

	/**
	 * Built on first use by ormGetAllRelacionamentos, ormGetRelacionamentoByName or
	 * ormGetRelacionamentosCascade, then shared by all three.
	 */
	private List<Relacionamento> joins;
	protected Long ba1112id;
	protected Integer ba1112versao;
	protected Ba111 ba111;
	protected Integer ba1112seq;
	protected Ab50 ab50;
	protected Decimal ba1112qtp;
	protected Decimal ba1112qtr;
	protected Decimal ba1112qtb;
	protected String ba1112procedim;
	protected Cb021 cb021;

	/**
	 * The version starts at 1. With lazy true, the first getter or setter call loads the remaining
	 * fields from the database.
	 */
	public Ba1112Base(Long id, boolean lazy) {
		super(lazy);
		ba1112id = id;
		ba1112versao = 1;
	}

	public Long getBa1112id() {
		return ba1112id;
	}

	public void setBa1112id(Long v) {
		ba1112id = v;
	}

	public Integer getBa1112versao() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1112versao;
	}

	public void setBa1112versao(Integer v) {
		if(isLazy()) {
			loadLazy();
		}
		// Records without an id skip change reporting. The number passed is the property's
		// position in propriedades plus one, so the version at position 1 reports 2.
		if(getValorId() != null) {
			if (!isEquals(ba1112versao,v)){
				informeAlteracao(2);
			}
		}
		ba1112versao = v;
	}

	public Ba111 getBa111() {
		if (isLazy()) {
			loadLazy();
		}
		return ba111;
	}

	/**
	 * The argument is cast to Ba111, so a Ba111Base that is not a Ba111 throws ClassCastException
	 * after any change has already been reported.
	 */
	public void setBa111(Ba111Base ba111Base) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null){
			if(!isEquals(ba111, ba111Base)){
				informeAlteracao(3);
			}
		}
		ba111 = (Ba111) ba111Base;
	}

	public Integer getBa1112seq() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1112seq;
	}

	public void setBa1112seq(Integer v) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null) {
			if (!isEquals(ba1112seq,v)){
				informeAlteracao(4);
			}
		}
		ba1112seq = v;
	}

	public Ab50 getAb50() {
		if (isLazy()) {
			loadLazy();
		}
		return ab50;
	}

	public void setAb50(Ab50Base ab50Base) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null){
			if(!isEquals(ab50, ab50Base)){
				informeAlteracao(5);
			}
		}
		ab50 = (Ab50) ab50Base;
	}

	public Decimal getBa1112qtp() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1112qtp;
	}

	public void setBa1112qtp(Decimal v) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null) {
			if (!isEquals(ba1112qtp,v)){
				informeAlteracao(6);
			}
		}
		ba1112qtp = v;
	}

	public Decimal getBa1112qtr() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1112qtr;
	}

	public void setBa1112qtr(Decimal v) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null) {
			if (!isEquals(ba1112qtr,v)){
				informeAlteracao(7);
			}
		}
		ba1112qtr = v;
	}

	public Decimal getBa1112qtb() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1112qtb;
	}

	public void setBa1112qtb(Decimal v) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null) {
			if (!isEquals(ba1112qtb,v)){
				informeAlteracao(8);
			}
		}
		ba1112qtb = v;
	}

	public String getBa1112procedim() {
		if (isLazy()) {
			loadLazy();
		}
		return ba1112procedim;
	}

	public void setBa1112procedim(String v) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null) {
			if (!isEquals(ba1112procedim,v)){
				informeAlteracao(9);
			}
		}
		ba1112procedim = v;
	}

	public Cb021 getCb021() {
		if (isLazy()) {
			loadLazy();
		}
		return cb021;
	}

	public void setCb021(Cb021Base cb021Base) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId() != null){
			if(!isEquals(cb021, cb021Base)){
				informeAlteracao(10);
			}
		}
		cb021 = (Cb021) cb021Base;
	}

	/**
	 * Reads ten columns starting at offset i, so with i = 1 the id comes from column 1, cb021 from
	 * column 10 and the first custom field from column 11. Linked entities become lazy stubs that
	 * carry only their id.
	 */
	public void ormQueryCreate(IResultSetControl rs, int i) throws Exception {
		ba1112id = rs.getLong(i + 0);
		ba1112versao = rs.getInteger(i + 1);
		ba111 = new Ba111(rs.getLong(i + 2), true);
		ba1112seq = rs.getInteger(i + 3);
		ab50 = new Ab50(rs.getLong(i + 4), true);
		ba1112qtp = rs.getDecimal(i + 5);
		ba1112qtr = rs.getDecimal(i + 6);
		ba1112qtb = rs.getDecimal(i + 7);
		ba1112procedim = rs.getString(i + 8);
		// Only cb021 checks for a null column; ba111 and ab50 are always wrapped in a stub.
		cb021 = rs.getLong(i + 9) == null ? null : new Cb021(rs.getLong(i + 9), true);
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int j = 0; j < customFields.length; j++)
				setCustomFieldValue(customFields[j].getNome(), rs.getObject(i + 10 + j, MultiSQLType.NO_TYPED), false);
		}
	}

	/**
	 * Fetches the complete record by id and copies it into this instance. The not-found exception
	 * is raised inside the try, so it is caught and rethrown wrapped in the generic load error.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec ent = dao.getInstancia(getClass(), getValorId());
			if (ent == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(ent);
			// The flag is cleared only after the copy succeeds, so a failed load leaves the entity
			// lazy and the next access retries.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * The argument must be a Ba1112. Linked entities and Decimal values are shared by reference
	 * with it, and custom field values are copied by name.
	 */
	public void ormDuplicarLazy(EntidadeMultitec lazy) {
		Ba1112 x = (Ba1112) lazy;
		ba1112id = x.ba1112id;
		ba1112versao = x.ba1112versao;
		ba111 = x.ba111;
		ba1112seq = x.ba1112seq;
		ab50 = x.ab50;
		ba1112qtp = x.ba1112qtp;
		ba1112qtr = x.ba1112qtr;
		ba1112qtb = x.ba1112qtb;
		ba1112procedim = x.ba1112procedim;
		cb021 = x.cb021;

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int j = 0; j < customFields.length; j++)
				setCustomFieldValue(customFields[j].getNome(), x.getCustomFieldValue(customFields[j].getNome()), false);
		}
	}

	/**
	 * Reads through the getters, so a lazy entity is loaded first. Linked entities are reduced to
	 * their ids, and the array length comes from ormGetPropriedades so that custom fields fill
	 * slots 10 onward.
	 */
	public Object[] ormGetValores() {
		Object[] values = new Object[ormGetPropriedades().length];
		values[0] = getBa1112id();
		values[1] = getBa1112versao();
		values[2] = getBa111() == null ? null : getBa111().getValorId();
		values[3] = getBa1112seq();
		values[4] = getAb50() == null ? null : getAb50().getValorId();
		values[5] = getBa1112qtp();
		values[6] = getBa1112qtr();
		values[7] = getBa1112qtb();
		values[8] = getBa1112procedim();
		values[9] = getCb021() == null ? null : getCb021().getValorId();
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int j = 0; j < customFields.length; j++)
				values[j + 10] = getCustomFieldValue(customFields[j].getNome());
		}
		return values;
	}

	public String getCampoId() {
		return "ba1112id";
	}

	public Long getValorId() {
		return ba1112id;
	}

	public void ormSetValorId(Long v) {
		ba1112id = v;
	}

	public String ormGetCampoVersao() {
		return "ba1112versao";
	}

	/**
	 * Goes through the setter so that a version change is reported like any other field change.
	 */
	public void ormSetValorVersao(int v) {
		setBa1112versao(v);
	}

	public int ormGetValorVersao() {
		return ba1112versao;
	}

	/**
	 * When custom fields exist, the base columns are combined with them by
	 * criaPropriedadesAgrupadas; otherwise the fixed ten-entry array is returned.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		} else
			return propriedades;
	}

	public String ormGetSequenceName() {
		return "ba_sequence";
	}

	public int ormGetIndexId(int i) {
		return 0 + i;
	}

	public void validar() throws ValidacaoCadastroException {
	}

	/**
	 * Each join links one of this table's columns to the target's id column and names the public
	 * setter, found by reflection, that receives the loaded entity. The list is wrapped as
	 * unmodifiable because it is cached and handed out to callers.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> relacionamentoList = new ArrayList<Relacionamento>(3);
		try {
			Relacionamento r = new Relacionamento();
			Relacionamento r1 = new Relacionamento();
			r1.setJoinName("ba111");
			r1.setEntidadeDoParametro(new Ba111());
			r1.setColunaObjeto("ba1112subdoc");
			r1.setColunaParametro("ba111id");
			r1.setMetodo(getClass().getMethod("setBa111", Ba111Base.class));
			relacionamentoList.add(r1);
			Relacionamento r2 = new Relacionamento();
			r2.setJoinName("ab50");
			r2.setEntidadeDoParametro(new Ab50());
			r2.setColunaObjeto("ba1112item");
			r2.setColunaParametro("ab50id");
			r2.setMetodo(getClass().getMethod("setAb50", Ab50Base.class));
			relacionamentoList.add(r2);
			Relacionamento r3 = new Relacionamento();
			r3.setJoinName("cb021");
			r3.setEntidadeDoParametro(new Cb021());
			r3.setColunaObjeto("ba1112itemsi");
			r3.setColunaParametro("cb021id");
			r3.setMetodo(getClass().getMethod("setCb021", Cb021Base.class));
			relacionamentoList.add(r3);
			return Collections.unmodifiableList(relacionamentoList);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	/**
	 * Join names are matched ignoring case; an unknown name returns null.
	 */
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento r : joins) {
			if (r.getJoinName().equalsIgnoreCase(joinName)) {
				return r;
			}
		}
		return null;
	}

	/**
	 * Returns a new list on each call, holding only the joins flagged for cascade.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		List<Relacionamento> relacionamentoList = new ArrayList<Relacionamento>();
		for (Relacionamento r : joins) {
			if (r.isCascadeJoin()) {
				relacionamentoList.add(r);
			}
		}
		return relacionamentoList;
	}

	/**
	 * Two records match when ba111 id, sequence and ab50 id match, even if their own ids or
	 * quantities differ. The other object's fields are read through its getters, which may trigger
	 * its own lazy load.
	 */
	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Ba1112 comparacao = (Ba1112) obj;
		if (ba111 == null) {
			if (comparacao.getBa111() != null) {
				return false;
			}
		} else {
			if (comparacao.getBa111() == null) {
				return false;
			}
			if (ba111.getValorId() == null) {
				if (comparacao.getBa111().getValorId() != null) {
					return false;
				}
			} else if (!ba111.getValorId().equals(comparacao.getBa111().getValorId())) {
				return false;
			}
		}
		if (ba1112seq == null) {
			if (comparacao.getBa1112seq() != null) {
				return false;
			}
		} else if (!ba1112seq.equals(comparacao.getBa1112seq())) {
			return false;
		}
		if (ab50 == null) {
			if (comparacao.getAb50() != null) {
				return false;
			}
		} else {
			if (comparacao.getAb50() == null) {
				return false;
			}
			if (ab50.getValorId() == null) {
				if (comparacao.getAb50().getValorId() != null) {
					return false;
				}
			} else if (!ab50.getValorId().equals(comparacao.getAb50().getValorId())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Concatenates the same three key parts that equals compares, with null parts written as
	 * empty. For example, ba111 id 7, sequence 2 and ab50 id 15 give the string "7215".
	 */
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		final StringBuffer chave = new StringBuffer("");
		chave.append((ba111 == null || ba111.getValorId() == null ? "" : ba111.getValorId()));
		chave.append((ba1112seq == null ? "" : ba1112seq));
		chave.append((ab50 == null || ab50.getValorId() == null ? "" : ab50.getValorId()));
		return chave.toString().hashCode();
	}

	/**
	 * Iterates only the ten base properties, so custom fields are left out. Output has the form
	 * "ba1112id=5;ba1112versao=1;..." with link columns shown as ids.
	 */
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] values = ormGetValores();
		for (PropriedadeVO p : propriedades) {
			if (i != 0)
				sb.append(";");
			sb.append(p.getNome()).append("=").append(values[i]);
			i++;
		}
		return sb.toString();
	}
}
