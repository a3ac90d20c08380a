/*
 * Maps one row of a ten-column table to a Java object and back. A record built as lazy holds only
 * its id; every getter and setter except those for the id then calls loadLazy, which fetches the
 * full record through EntidadeMultitecDAO and copies it in via ormDuplicarLazy. Once the record
 * has an id, setters report each changed value to the parent class. ormQueryCreate reads columns
 * in the order of propriedades, and ormGetValores writes them back in that same order, with custom
 * fields after the tenth column. The two relationships, to Aa65 and Ab83, are built once on demand
 * and then shared by the relationship lookups.
 */
package sam.vo.sca.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import cadastro.Ab83;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.sca.Fc20;

public abstract class Fc20Base extends EntidadeMultitec {
	
	/**
	 * Position here is the column index: entry i matches offset+i in ormQueryCreate, values[i] in
	 * ormGetValores and the name printed in toString, so reordering or inserting an entry breaks
	 * all three. The fc20empresa and fc20trab columns carry the ids of aa65 and ab83.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("fc20id",Types.BIGINT),
		new PropriedadeVO("fc20versao",Types.INTEGER),
		new PropriedadeVO("fc20empresa",Types.BIGINT),
		new PropriedadeVO("fc20trab",Types.BIGINT),
		new PropriedadeVO("fc20data",Types.DATE),
		new PropriedadeVO("fc20hp",Types.INTEGER),
		new PropriedadeVO("fc20hn",Types.INTEGER),
		new PropriedadeVO("fc20dtpagto",Types.DATE),
		new PropriedadeVO("fc20du",Types.VARCHAR),
		new PropriedadeVO("fc20nv",Types.INTEGER),
	};

	/**
	 * Built on first use by criaRelacionamentos and then reused; the list it holds cannot be
	 * modified.
	 */
	private List<Relacionamento> joins;
	protected Long fc20id;
	protected Integer fc20versao;
	protected Aa65 aa65;
	protected Ab83 ab83;
	protected Date fc20data;
	protected Integer fc20hp;
	protected Integer fc20hn;
	protected Date fc20dtpagto;
	protected String fc20du;
	protected Integer fc20nv;
	
	/**
	 * Only the id and a starting version of 1 are set; on a lazy record the other fields stay null
	 * until the first getter or setter loads them.
	 */
	public Fc20Base(Long id, boolean lazy) {
		super(lazy);
		this.fc20id=id;
		this.fc20versao=1;
	}

	/**
	 * No lazy load here, so reading the id never touches the database.
	 */
	public Long getFc20id() {
		return this.fc20id;
	}

	public void setFc20id(Long fc20id) {
		this.fc20id = fc20id;
	}

	public Integer getFc20versao() {
		if (isLazy()) {
			loadLazy();
		}
		return this.fc20versao;
	}
	
	/**
	 * Every setter follows this pattern. It loads first so the comparison is against the stored
	 * value, and it reports a change only when an id exists, so edits to an unsaved record are not
	 * reported. The number passed is one more than the property's index in propriedades:
	 * fc20versao is index 1 and reports 2.
	 */
	public void setFc20versao(Integer fc20versao) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.fc20versao,fc20versao)) {
				informeAlteracao(2);
			}
		}
		this.fc20versao = fc20versao;
	}

	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return this.aa65;
	}
	
	/**
	 * The argument is compared before the cast, and any Aa65Base that is not an Aa65 makes the
	 * cast throw ClassCastException.
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.aa65,aa65)) {
				informeAlteracao(3);
			}
		}
		this.aa65 = (Aa65) aa65;
	}

	public Ab83 getAb83() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab83;
	}
	
	public void setAb83(Ab83Base ab83) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.ab83,ab83)) {
				informeAlteracao(4);
			}
		}
		this.ab83 = (Ab83) ab83;
	}

	public Date getFc20data() {
		if (isLazy()) {
			loadLazy();
		}
		return this.fc20data;
	}
	
	public void setFc20data(Date fc20data) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.fc20data,fc20data)) {
				informeAlteracao(5);
			}
		}
		this.fc20data = fc20data;
	}

	public Integer getFc20hp() {
		if (isLazy()) {
			loadLazy();
		}
		return this.fc20hp;
	}
	
	public void setFc20hp(Integer fc20hp) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.fc20hp,fc20hp)) {
				informeAlteracao(6);
			}
		}
		this.fc20hp = fc20hp;
	}

	public Integer getFc20hn() {
		if (isLazy()) {
			loadLazy();
		}
		return this.fc20hn;
	}
	
	public void setFc20hn(Integer fc20hn) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.fc20hn,fc20hn)) {
				informeAlteracao(7);
			}
		}
		this.fc20hn = fc20hn;
	}

	public Date getFc20dtpagto() {
		if (isLazy()) {
			loadLazy();
		}
		return this.fc20dtpagto;
	}
	
	public void setFc20dtpagto(Date fc20dtpagto) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.fc20dtpagto,fc20dtpagto)) {
				informeAlteracao(8);
			}
		}
		this.fc20dtpagto = fc20dtpagto;
	}

	public String getFc20du() {
		if (isLazy()) {
			loadLazy();
		}
		return this.fc20du;
	}
	
	public void setFc20du(String fc20du) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.fc20du,fc20du)) {
				informeAlteracao(9);
			}
		}
		this.fc20du = fc20du;
	}

	public Integer getFc20nv() {
		if (isLazy()) {
			loadLazy();
		}
		return this.fc20nv;
	}
	
	public void setFc20nv(Integer fc20nv) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null) {
			if (!isEquals(this.fc20nv,fc20nv)) {
				informeAlteracao(10);
			}
		}
		this.fc20nv = fc20nv;
	}
	
	/**
	 * Nothing is checked, so validation never throws for this entity.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	/**
	 * offset is the first column of this entity in the row, so the entity can be read from a
	 * joined row. For example, with offset 5, fc20id is read at 5, fc20nv at 14 and the first
	 * custom field at 15. The related records are built as lazy stubs holding only an id and are
	 * loaded on first access.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int offset)
			throws Exception {
		fc20id = rs.getLong(offset+0);
		fc20versao = rs.getInteger(offset+1);
		aa65 = new Aa65(rs.getLong(offset+2),true);
		ab83 = new Ab83(rs.getLong(offset+3),true);
		fc20data = rs.getDate(offset+4);
		fc20hp = rs.getInteger(offset+5);
		fc20hn = rs.getInteger(offset+6);
		fc20dtpagto = rs.getDate(offset+7);
		fc20du = rs.getString(offset+8);
		fc20nv = rs.getInteger(offset+9);
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				Object valor = rs.getObject(offset+10+i, MultiSQLType.NO_TYPED);
				setCustomFieldValue(customFields[i].getNome(), valor, false);
			}
		}
	}
	
	/**
	 * The not-found exception is thrown inside the try, so it is caught and wrapped again with the
	 * generic message, keeping the original as the cause. isLazy is cleared only after the copy
	 * succeeds, so a failed load leaves the record lazy and the next access tries again.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec reg = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (reg == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			this.ormDuplicarLazy(reg);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec object) {
		// The argument must be an Fc20. Fields are assigned directly rather than through setters,
		// so no change is reported and no further lazy load is started.
		Fc20 reg = (Fc20) object;
		this.fc20id = reg.fc20id;
		this.fc20versao = reg.fc20versao;
		this.aa65 = reg.aa65;
		this.ab83 = reg.ab83;
		this.fc20data = reg.fc20data;
		this.fc20hp = reg.fc20hp;
		this.fc20hn = reg.fc20hn;
		this.fc20dtpagto = reg.fc20dtpagto;
		this.fc20du = reg.fc20du;
		this.fc20nv = reg.fc20nv;
		// Each custom field is read from reg and written to this object without
		// marking a change.
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				Object valor = reg.getCustomFieldValue(customFields[i].getNome());
				setCustomFieldValue(customFields[i].getNome(), valor, false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, which includes the custom fields when there are any, so
		// values[10+i] stays in range. The getters trigger a lazy load, related records are stored
		// by id only, and dates become java.sql.Date values.
		Object[] values = new Object[this.ormGetPropriedades().length];
		values[0] =  getFc20id();
		values[1] =  getFc20versao();
		values[2] =  getAa65() == null ? null
						 : getAa65().getValorId();
		values[3] =  getAb83() == null ? null
						 : getAb83().getValorId();
		values[4] =  getFc20data() == null ? null
						 : new java.sql.Date(getFc20data().getTime());
		values[5] =  getFc20hp();
		values[6] =  getFc20hn();
		values[7] =  getFc20dtpagto() == null ? null
						 : new java.sql.Date(getFc20dtpagto().getTime());
		values[8] =  getFc20du();
		values[9] =  getFc20nv();
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				values[10+i] =  getCustomFieldValue(customFields[i].getNome());
			}
		}
		return values;
	}

	@Override
	public String getCampoId() {
		return "fc20id";
	}
	
	@Override
	public Long getValorId() {
		return this.fc20id;
	}
	
	@Override
	public void ormSetValorId(Long valorId) {
		this.fc20id = valorId;
	}
	
	@Override
	public String ormGetCampoVersao() {
		return "fc20versao";
	}

	@Override
	public void ormSetValorVersao(int valor) {
		// Goes through the setter, so a new version is reported as a change once the record has an
		// id.
		this.setFc20versao(valor);
	}
	
	@Override
	public int ormGetValorVersao() {
		// Reads the field without a lazy load and unboxes it, so a null version throws
		// NullPointerException.
		return this.fc20versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, a combined array from criaPropriedadesAgrupadas is returned;
		// otherwise the fixed array is returned.
		if (super.getCustomFields(getClass()) != null) {
			return this.criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "fc_sequence";
	}

	@Override
	public int ormGetIndexId(int offset) {
		// The id is the first column, so its index is just the offset.
		return 0+offset;
	}

	/**
	 * Two joins are defined: fc20empresa to aa65id, filled by setAa65, and fc20trab to ab83id,
	 * filled by setAb83. The setters are found by reflection using their base parameter types, and
	 * any lookup failure is rethrown as a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento rel;
			rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			rel.setColunaObjeto("fc20empresa");
			rel.setColunaParametro("aa65id");
			rel.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			lista.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab83");
			rel.setEntidadeDoParametro(new Ab83());
			rel.setColunaObjeto("fc20trab");
			rel.setColunaParametro("ab83id");
			rel.setMetodo(this.getClass().getMethod("setAb83", Ab83Base.class));
			lista.add(rel);
			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento join : this.joins) {
			if (join.getJoinName().equalsIgnoreCase(joinName)) {
				return join;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento join : this.joins) {
			if (join.isCascadeJoin()) {
				lista.add(join);
			}
		}
		return lista;
	}

	@Override
	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass())
			return false;

		Fc20 other = (Fc20) obj;
		if (this.aa65 == null) {
			if (other.getAa65() != null) {
				return false;
			}
		} else {
			if (other.getAa65() == null) {
				return false;
			}
			if (this.aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null) {
					return false;
				}
			} else if (!this.aa65.getValorId().equals(other.getAa65().getValorId())) {
				return false;
			}
		}
		if (this.ab83 == null) {
			if (other.getAb83() != null) {
				return false;
			}
		} else {
			if (other.getAb83() == null) {
				return false;
			}
			if (this.ab83.getValorId() == null) {
				if (other.getAb83().getValorId() != null) {
					return false;
				}
			} else if (!this.ab83.getValorId().equals(other.getAb83().getValorId())) {
				return false;
			}
		}
		if (this.fc20data == null) {
			if (other.getFc20data() != null) {
				return false;
			}
		} else if (!this.fc20data.equals(other.getFc20data())) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		StringBuffer sb = new StringBuffer("");
		sb.append(this.aa65 == null || this.aa65.getValorId()==null?"" : this.aa65.getValorId());
		sb.append(this.ab83 == null || this.ab83.getValorId()==null?"" : this.ab83.getValorId());
		sb.append(this.fc20data == null?"" : this.fc20data);
		return sb.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int indice = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for (PropriedadeVO propriedade : propriedades) {
			if (indice != 0) {
				sb.append(";");
			}
			sb.append(propriedade.getNome()).append("=").append(valores[indice]);
			indice++;
		}
		return sb.toString();
	}
}
